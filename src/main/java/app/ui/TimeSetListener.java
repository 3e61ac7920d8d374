/*
 * Stores a picked time into a shared settings list and spreads it to storage and service. Index 0
 * writes the sleep start hour and minute to list positions 1 and 2. Any other index writes the end
 * time to positions 3 and 4. Either way, the matching label shows the time as HH:MM when the
 * binding exists, and the whole list is saved through the DbHandler. The list is then passed to
 * sendReminderSchedule on a newly created ForegroundService. Two instances can share one list, so
 * each save also carries the other time.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.binding.ListBinding;
import app.chronos.support.DbHandler;

import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;


public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int index;
    /**
     * Shared with the caller and changed in place. It must hold at least five entries, or set
     * throws IndexOutOfBoundsException before anything is saved.
     */
    public final ArrayList times;
    public final UserFragment fragment;
    public final DbHandler database;

    public TimeSetListener(ArrayList times, UserFragment fragment, DbHandler database, int idx) {
        this.index = idx;
        this.times = times;
        this.fragment = fragment;
        this.database = database;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        DbHandler db = this.database;
        UserFragment frag = this.fragment;
        ArrayList list = this.times;
        int idx = this.index;
        switch (idx) {
            case 0: {
                int zero = UserFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(list, "$current");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullParameter(db, "$dbHandler");
                list.set(1, hour);
                list.set(2, minute);
                ListBinding lang = frag.binding;
                TextView tv = lang != null ? (TextView)lang.sleepStartText : null;
                if (tv != null) {
                    // %02d pads each part to two digits, so hour 7 and minute 5 become 07:05.
                    String str = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                    tv.setText(str);
                }
                // The save runs even when no label was found, so the stored schedule does not
                // depend on the view being alive.
                db.saveSettings(list);
                // A new service object is built for each pick only to hand it the updated list.
                // The list already holds both times, so the service receives the full schedule
                // every time.
                ForegroundService fg = new ForegroundService();
                fg.sendReminderSchedule(list);
                return;
            }
            default: {
                int zero2 = UserFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(list, "$current");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullParameter(db, "$dbHandler");
                // Positions 3 and 4 hold the end time. Positions 1 and 2 are left as they were, so
                // an earlier start pick is kept.
                list.set(3, hour);
                list.set(4, minute);
                ListBinding lang2 = frag.binding;
                TextView tv2 = lang2 != null ? (TextView)lang2.sleepEndText : null;
                if (tv2 != null) {
                    String str = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                    tv2.setText(str);
                }
                db.saveSettings(list);
                ForegroundService fg2 = new ForegroundService();
                fg2.sendReminderSchedule(list);
                return;
            }
        }
    }
}
