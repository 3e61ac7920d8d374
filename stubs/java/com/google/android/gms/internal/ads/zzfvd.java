// Stand-in for an internal class of Google Mobile Ads (play-services-ads is not served).
package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's overlay event listener (not served).
 */
public interface zzfvd {
    void zza(zzfvc event);
}
