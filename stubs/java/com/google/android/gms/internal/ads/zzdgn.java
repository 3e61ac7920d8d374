// Stand-in for the listener Google Mobile Ads tells before an ad overlay opens
// (play-services-ads is not served).
package com.google.android.gms.internal.ads;

public interface zzdgn {
    void zzdG();
}
