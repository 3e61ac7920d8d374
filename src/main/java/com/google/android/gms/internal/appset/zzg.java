/*
 * Client proxy over an IBinder for the named app set service. zzc writes the request parameters
 * and then the callback into a parcel and sends it with call code 1.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.Parcel;

import u6.c_2;

public final class zzg extends com.google.android.gms.internal.appset.zza {
    public zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void zzc(c_2 params, zzf callbacks) {
        Parcel data = zza();
        zzc.zzb(data, params);
        zzc.zzc(data, callbacks);
        zzb(1, data);
    }
}
