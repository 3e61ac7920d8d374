/*
 * Callback that receives a Status together with a result object.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import u6.d_2;

public interface zzf extends IInterface {
    void zzb(Status status, d_2 result);
}
