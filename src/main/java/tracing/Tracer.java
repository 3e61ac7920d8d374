package tracing;

import android.util.Log;

/** Verbose trace points of long transfers; written to the log only when VERBOSE is enabled for the tag. */
public final class Tracer {
    private static final String TAG = "Tracer";

    private Tracer() {
    }

    public static void trace(Object... args) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            StringBuilder text = new StringBuilder();
            for (Object arg : args) {
                text.append(arg).append(' ');
            }
            Log.v(TAG, text.toString());
        }
    }

    public static void mark() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "mark " + System.currentTimeMillis());
        }
    }
}
