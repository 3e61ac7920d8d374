/*
 * Applies one of two alert switches to a shared settings list: mode 0 for the water alert, any
 * other value for the quiet alert. Each path writes the switch into element 5 of the list, records
 * it on the fragment, and saves the list through DbHandler. It then sends the combined alert flags
 * and the matching schedule through new ForegroundService instances.
 */
package app.ui;

import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.chronos.support.DbHandler;
import app.ui.ToggleCallback;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationToggleHandler implements ToggleCallback {
    public final ArrayList current;
    public final NotificationsFragment notificationsFragment;
    public final DbHandler dbHelper;
    public final int mode;

    public NotificationToggleHandler(int mode, NotificationsFragment fragment, DbHandler dbHelper, ArrayList state) {
        this.mode = mode;
        this.current = state;
        this.notificationsFragment = fragment;
        this.dbHelper = dbHelper;
    }

    @Override
    public final void onToggle(boolean enabled) {
        if (mode != 0) {
            int i = NotificationsFragment.NO_FLAGS;
            Intrinsics.checkNotNullParameter(current, "$current");
            Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
            Intrinsics.checkNotNullParameter(dbHelper, "$dbHandler");
            // Element 5 holds the enabled state as 1 or 0. The list needs at least six entries, or
            // set throws IndexOutOfBoundsException.
            current.set(5, enabled ? 1 : 0);
            notificationsFragment.quietEnabled = enabled;
            dbHelper.saveSettings(current);
            // The fragment field is updated first, so the new value is included. The flags combine
            // both switches: quiet is 1 and water is 2. For example, quiet on with water off gives
            // 1, and both on gives 3.
            new ForegroundService().setAlertFlags((notificationsFragment.quietEnabled ? 1 : 0) | (notificationsFragment.waterEnabled ? 2 : 0));
            // The quiet path sends the primary schedule, and the water path below sends the
            // secondary one.
            new ForegroundService().sendPrimarySchedule(current);
            return;
        }
        int i2 = NotificationsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(current, "$current3");
        Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
        Intrinsics.checkNotNullParameter(dbHelper, "$dbHandler");
        current.set(5, enabled ? 1 : 0);
        notificationsFragment.waterEnabled = enabled;
        dbHelper.saveSettings(current);
        new ForegroundService().setAlertFlags((notificationsFragment.quietEnabled ? 1 : 0) | (notificationsFragment.waterEnabled ? 2 : 0));
        new ForegroundService().sendSecondarySchedule(current);
    }
}
