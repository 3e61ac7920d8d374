// Stand-in for the logging helper of the Play Install Referrer library (not served).
package g7;

import android.util.Log;

public final class g_2 {
    private static final String TAG = "InstallReferrerClient";

    private g_2() {
    }

    /** Verbose message. */
    public static void r(String message) {
        Log.v(TAG, message);
    }

    /** Warning. */
    public static void s(String message) {
        Log.w(TAG, message);
    }
}
