// Stand-in for an internal flag key of Google Mobile Ads (play-services-ads is not served).
package com.google.android.gms.internal.ads;

public final class zzbdq {
    public final String name;
    public final Object defaultValue;

    public zzbdq(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
