/*
 * Adapter invoked with a connected client and a TaskCompletionSource. It takes the client's
 * service as a zzg and issues the zzc request with empty parameters and a zzo callback bound to
 * that task.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import u6.c_2;

public final class zzm implements u_2 {
    public final com.google.android.gms.internal.appset.zzp zza;

    public zzm(com.google.android.gms.internal.appset.zzp zza) {
        this.zza = zza;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        ((zzg) ((zzd) client).getService()).zzc(new c_2(null, null), new zzo(this.zza, (TaskCompletionSource) taskSource));
    }
}
