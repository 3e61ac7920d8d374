package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashSet;
import java.util.Set;

/** Which packages hold notification access (enabled notification listeners). */
public final class NotificationAccess {

    private NotificationAccess() {
    }

    /** The packages of the enabled notification listeners, as a HashSet. */
    public static Set<String> getEnabledListenerPackages(Context context) {
        return new HashSet<>(NotificationManagerCompat.getEnabledListenerPackages(context));
    }
}
