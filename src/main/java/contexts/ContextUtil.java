package contexts;

import android.content.Context;

/** Keeps the application context that was attached first, for code that has no context of its own. */
public final class ContextUtil {
    public static Context context;

    private ContextUtil() {
    }

    public static void attach(Context context) {
        if (ContextUtil.context == null) {
            ContextUtil.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
