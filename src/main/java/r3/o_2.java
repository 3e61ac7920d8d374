package r3;

import android.util.Log;

/** The job manager's logger (c gives it): a debug, b error. */
public final class o_2 {
    private static final o_2 INSTANCE = new o_2();

    public static o_2 c() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void a(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public void b(String tag, String message) {
        Log.e(tag, message);
    }
}
