package k7;

import android.util.Log;

/** The measurement log: each level writes under the "FA" tag (Y and f warnings, g errors, e0 and f0 info). */
public final class w3_2 {

    /** One level of the measurement log. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "FA", message);
        }

        public void c(String message, Object value) {
            Log.println(priority, "FA", message + " " + value);
        }
    }

    public final Level f = new Level(Log.WARN);
    public final Level Y = new Level(Log.WARN);
    public final Level g = new Level(Log.ERROR);
    public final Level h = new Level(Log.INFO);
    public final Level e0 = new Level(Log.INFO);
    public final Level f0 = new Level(Log.INFO);
}
