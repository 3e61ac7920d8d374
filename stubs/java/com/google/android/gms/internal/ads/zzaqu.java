// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served): a network response listener.
package com.google.android.gms.internal.ads;

/** Receives the response of a network request. */
public interface zzaqu {
    void zza(zzaqz response);
}
