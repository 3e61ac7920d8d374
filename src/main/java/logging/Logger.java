package logging;

import android.util.Log;

import app.logging.Logger2;

/** The logger under its other name: the same output as Logger2, whose statics (Logger.log(...) and the others) are Logger2's. */
public class Logger extends Logger2 {

    /**
     * Kotlin code reaches only the statics declared here, not Logger2's companion ones; Java code
     * calls log, debug, info, warn, error and logError(args) through Logger2's statics, which are
     * final and may not be declared again here.
     */
    public static void logError() {
        Logger2.write(Log.ERROR, new Object[0]);
    }
}
