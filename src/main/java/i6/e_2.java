package i6;

import android.os.Process;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/** Play Core's logger: messages under the "PlayCore" tag, each prefixed with the process ids and its own tag. */
public final class e_2 {
    public final String a;

    public e_2(String tag) {
        this.a = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag;
    }

    /** The message formatted with the arguments, after the prefix. */
    public static String b(String prefix, String format, Object[] args) {
        String message = format;
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format " + format, e);
                StringBuilder joined = new StringBuilder(format).append(" [");
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        joined.append(", ");
                    }
                    joined.append(args[i]);
                }
                message = joined.append(']').toString();
            }
        }
        return prefix + " : " + message;
    }

    /** Logs at info level when the PlayCore tag allows it. */
    public final void a(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", b(this.a, format, args));
        }
    }
}
