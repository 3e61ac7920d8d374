// Stand-in for an internal switch set of Google Mobile Ads (play-services-ads is not served):
// every switch is off, so the SDK's work stays on the calling thread and does nothing.
package com.google.android.gms.internal.ads;

public final class zzbfr {
    public static final zzbfr zza = new zzbfr(false);
    public static final zzbfr zzb = new zzbfr(false);
    public static final zzbfr zzl = new zzbfr(false);

    private final Object value;

    private zzbfr(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
