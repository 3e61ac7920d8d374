/*
 * Identity converter for request bodies, plus a component factory and a flag value supplier. The
 * three static instances share no state.
 */
package app.converters;

import androidx.appcompat.widget.v3_2;

import com.google.android.gms.internal.measurement.zzqe;
import com.google.firebase.iid.Registrar;

import components.ComponentCreator;

import flags.FlagSupplier;

import java.util.List;

import okhttp3.RequestBody;

public final class RequestBodyConverter implements BodyConverter, ComponentCreator, FlagSupplier {

    public static final RequestBodyConverter instanceA = new RequestBodyConverter();

    public static final RequestBodyConverter instanceB = new RequestBodyConverter();

    public static final RequestBodyConverter instanceC = new RequestBodyConverter();

    @Override
    public Object convert(Object value) {
        // Only a cast: the same object is returned, and a value that is not a RequestBody throws
        // ClassCastException.
        return (RequestBody) value;
    }

    @Override
    public Object create(v3_2 container) {
        // Uses the second Registrar factory, while AppHelpers.create uses the first, so the two
        // classes produce different components.
        return Registrar._lambda$getComponents$1$Registrar(container);
    }

    @Override
    public Object get() {
        List defaults = flags.FlagDefaults.values;
        // Returns zzqe.zzc(); the list read above is not used.
        return zzqe.zzc();
    }
}
