package p2;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Base of MainApplication: the shared preferences MainActivity opens, and the broadcast
 * PendingIntent helper that MainActivity calls on an instance.
 */
public class AppBase extends Application {
    /** The app's own preferences file, set by MainActivity.onCreate. */
    public static SharedPreferences sharedPreferences;

    /** PendingIntent.getBroadcast with FLAG_IMMUTABLE added to the given flags. */
    public final PendingIntent pendingBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
