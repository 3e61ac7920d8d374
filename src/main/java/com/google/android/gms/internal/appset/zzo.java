/*
 * Callback that holds a TaskCompletionSource. When zzb is called, it copies fields a and b of a
 * non-null result into a new b_2, or uses null, and passes that together with the status and the
 * stored source to e_2.U.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import m0.e_2;

import u6.b_2;
import u6.d_2;

final class zzo extends zze {
    final TaskCompletionSource zza;

    @Override
    public final void zzb(Status status, d_2 result) {
        e_2.U(status, result != null ? new b_2(result.a, result.b) : null, this.zza);
    }

    public zzo(com.google.android.gms.internal.appset.zzp client, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }
}
