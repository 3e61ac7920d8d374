package h6;

import android.util.Log;

/** The mobile-ads client's logger, under the "Ads" tag: e info, k warning, h and l error. */
public final class l0_2 {

    private static final String TAG = "Ads";

    private l0_2() {
    }

    public static void e(String message) {
        Log.i(TAG, message);
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void l(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
