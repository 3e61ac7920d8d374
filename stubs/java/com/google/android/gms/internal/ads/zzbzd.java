// Stand-in for the Google Mobile Ads rewarded-ad loader (play-services-ads is not served): every
// load reports "no fill" to the callback, on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class zzbzd {
    /** Error code 3 is the SDK's ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    private final Context context;
    private final String adUnitId;

    public zzbzd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Object request, adapi.AdCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill (" + NO_FILL + ") for " + adUnitId));
    }
}
