/*
 * Identity converter for response bodies, also acting as a flag value supplier.
 */
package app.converters;

import com.google.android.gms.internal.measurement.zzqe;

import flags.FlagSupplier;

import java.util.List;

import okhttp3.ResponseBody;

public final class ResponseBodyConverter implements BodyConverter, FlagSupplier {

    public static final ResponseBodyConverter instanceA = new ResponseBodyConverter();

    public static final ResponseBodyConverter instanceB = new ResponseBodyConverter();

    @Override
    public Object convert(Object value) {
        // Returns the same body without reading or closing it, so the caller still owns and must
        // close it.
        return (ResponseBody) value;
    }

    @Override
    public Object get() {
        List defaults = flags.FlagDefaults.values;
        return zzqe.zzy();
    }
}
