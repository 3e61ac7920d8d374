package logging;

import android.util.Log;

import java.util.Arrays;

/** Debug logging of the values given; nothing is logged when none are given. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(Object... args) {
        if (args != null && args.length > 0) {
            Log.d("Chronos", Arrays.toString(args));
        }
    }
}
