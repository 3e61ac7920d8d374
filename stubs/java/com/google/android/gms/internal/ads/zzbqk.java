// Stand-in for the Google Mobile Ads adapter-status holder (play-services-ads is not served).
package com.google.android.gms.internal.ads;

public final class zzbqk {
    public zzbqk() {
    }
}
