/*
 * Writes a switch change into a settings list, saves it and pushes the updated list to the watch
 * service. The variant picks which schedule is sent: 0 sends the alert schedule and any other
 * value the reminder schedule. The list object held here is edited in place, so any other holder
 * of the same list sees the change.
 */
package app.ui;

import app.chronos.support.DbHandler;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ToggleCallback;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;

public final class ToggleChangeListener implements ToggleCallback {
    public final int variant;
    public final ArrayList current;
    public final DbHandler dbHandler;

    public ToggleChangeListener(ArrayList arrayList, DbHandler dbHandler, int i) {
        this.variant = i;
        this.current = arrayList;
        this.dbHandler = dbHandler;
    }

    @Override
    public final void onToggle(boolean z) {
        int i = this.variant;
        DbHandler dbHandler = this.dbHandler;
        ArrayList arrayList = this.current;
        switch (i) {
            case 0:
                int i2 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(arrayList, "$current2");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                // The list must have at least six entries or set throws. On stores 1 and off
                // stores 0 at index 5, and this write comes before saving and sending so both see
                // the new flag.
                arrayList.set(5, Integer.valueOf(z ? 1 : 0));
                dbHandler.saveSettings(arrayList);
                new ForegroundService().sendAlertSchedule(arrayList);
                return;
            default:
                int i3 = UserFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(arrayList, "$current");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                arrayList.set(5, Integer.valueOf(z ? 1 : 0));
                dbHandler.saveSettings(arrayList);
                new ForegroundService().sendReminderSchedule(arrayList);
                return;
        }
    }
}
