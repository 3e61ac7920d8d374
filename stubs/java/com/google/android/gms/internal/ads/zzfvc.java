// Stand-in for an internal class of Google Mobile Ads (play-services-ads is not served).
package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's overlay event (not served): zza() is the event code and
 * zzb() the event's token.
 */
public final class zzfvc {
    public final int code;
    public final String token;

    public zzfvc(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
