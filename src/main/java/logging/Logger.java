package logging;

import android.util.Log;

import app.logging.Logger2;

/** The logger under its other name: the same output as Logger2, with the static calls the code makes on it. */
public class Logger extends Logger2 {

    public static void log(Object... args) {
        Logger2.write(Log.INFO, args);
    }

    public static void debug(Object... args) {
        Logger2.write(Log.DEBUG, args);
    }

    public static void info(Object... args) {
        Logger2.write(Log.INFO, args);
    }

    public static void warn(Object... args) {
        Logger2.write(Log.WARN, args);
    }

    public static void error(Object... args) {
        Logger2.write(Log.ERROR, args);
    }

    public static void logError(Object... args) {
        Logger2.write(Log.ERROR, args);
    }
}
