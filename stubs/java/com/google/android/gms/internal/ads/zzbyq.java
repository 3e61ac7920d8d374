// Stand-in for a Google Mobile Ads internal listener (play-services-ads is not served): zze is
// told an ad failed, with its error code. No ad is ever served.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbyq {
    void zze(int errorCode) throws RemoteException;
}
