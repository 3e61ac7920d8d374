package u8;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Base of the callbacks that the Play Store service answers through (a local binder). */
public abstract class e_2 extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
