// Stand-in for an internal flag holder of Google Mobile Ads (play-services-ads is not served).
// zza(Context) loads the SDK's flags; the stand-in has none to load.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdz {
    /** Flag keys (initialize on a background thread, load on a background thread); unset here. */
    public static final zzbdq zzkO = null;
    public static final zzbdq zzkP = null;
    /** Flag key: keep overlay event tokens out of the tracker; unset here. */
    public static final zzbdq zzlg = null;

    private zzbdz() {
    }

    public static void zza(Context context) {
    }
}
