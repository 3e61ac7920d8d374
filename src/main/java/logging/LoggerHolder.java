/*
 * Exposes one shared Logger under five static field names, plus debug, i and trace helpers that
 * hand their arguments to Logger2.write at the DEBUG, INFO and VERBOSE levels.
 */
package logging;

import android.util.Log;

import app.logging.Logger2;

/** Holds the app's one logger; the code reads it under several field names. */
public final class LoggerHolder {

    public static final Logger logger = new Logger();
    /**
     * These aliases all hold the same instance.
     */
    public static final Logger instance = logger;
    public static final Logger INSTANCE = logger;
    public static final Logger LOG = logger;
    public static final Logger a = logger;

    private LoggerHolder() {
    }

    public static void debug(Object... args) {
        Logger2.write(Log.DEBUG, args);
    }

    public static void i(Object... args) {
        Logger2.write(Log.INFO, args);
    }

    public static void trace(Object... args) {
        Logger2.write(Log.VERBOSE, args);
    }
}
