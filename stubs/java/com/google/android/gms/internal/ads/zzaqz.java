// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served): a network response.
package com.google.android.gms.internal.ads;

/** A response to a network request of the ads stand-in: status code and body. */
public final class zzaqz {
    public final int zza;
    public final byte[] zzb;

    public zzaqz(int statusCode, byte[] body) {
        this.zza = statusCode;
        this.zzb = body;
    }
}
