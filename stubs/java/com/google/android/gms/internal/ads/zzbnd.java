// Stand-in for a Google Mobile Ads internal listener (play-services-ads is not served): told when
// an initialisation completes, with the adapter statuses (zzb). No ad is ever served.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbnd {
    void zzb(List<?> statuses) throws RemoteException;
}
