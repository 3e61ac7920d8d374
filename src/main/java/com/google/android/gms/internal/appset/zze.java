package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;

/** Local side of the app set callback: the service answers through this binder. */
abstract class zze extends Binder implements zzf {

    zze() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
