package n6;

import android.util.Log;

import app.logging.Logger2;

/** The logger under its short name: r and n log at info level, u at debug, w at warning, q at error. */
public class o_2 {

    /** Logs at info level; declared here too so that Kotlin callers reach it through this class. */
    public static void r(Object... args) {
        Logger2.write(Log.INFO, args);
    }

    public static void n(Object... args) {
        Logger2.write(Log.INFO, args);
    }

    public static void w(Object... args) {
        Logger2.write(Log.WARN, args);
    }

    public static void u(Object... args) {
        Logger2.write(Log.DEBUG, args);
    }

    public static void q(Object... args) {
        Logger2.write(Log.ERROR, args);
    }
}
