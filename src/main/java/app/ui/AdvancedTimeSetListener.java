/*
 * Applies the hour and minute chosen in a time picker on the advanced settings screen in three
 * steps. It writes them into the fragment's defaults list, refreshes the matching label if a view
 * binding is present, then saves the whole list through DbHandler. The type value given to the
 * constructor selects the target slots and label, so one class serves two pickers. The defaults
 * list is changed in place, so anything else holding it sees the new time.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cyrevia.chronos.fragments.AdvancedFragment;

import databinding.FragmentAdvancedBinding;
import app.chronos.support.DbHandler;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Stores a picked time in the fragment's defaults list and persists it. Type 0 writes indices 1
 * and 2 and shows the time in offTimeText. Any other type writes indices 3 and 4 and shows it in
 * onTimeText. defaults needs at least five entries, or set throws.
 */
public final class AdvancedTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int type;
    public final AdvancedFragment fragment;
    public final DbHandler dbHandler;

    public AdvancedTimeSetListener(AdvancedFragment advancedFragment, DbHandler dbHandler, int type) {
        this.type = type;
        this.fragment = advancedFragment;
        this.dbHandler = dbHandler;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        int type = this.type;
        DbHandler dbHandler = this.dbHandler;
        AdvancedFragment advancedFragment = this.fragment;
        switch (type) {
            case 0:
                int noFlags = AdvancedFragment.NO_FLAGS;
                // These checks throw before any slot is written when the fragment or the handler
                // is null, so such a call leaves defaults and the database unchanged.
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                advancedFragment.getDefaults().set(1, hour);
                advancedFragment.getDefaults().set(2, minute);
                // When get_binding returns null the label is left alone, but the list is still
                // updated and saved below.
                FragmentAdvancedBinding settingsBinding = advancedFragment.get_binding();
                TextView textView = settingsBinding != null ? settingsBinding.offTimeText : null;
                if (textView != null) {
                    // Each number is padded to two digits: hour 7 and minute 5 give "07:05", and
                    // hour 19 and minute 30 give "19:30".
                    String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    textView.setText(format);
                }
                // saveSettings runs after both set calls and receives the entire list, so the
                // stored data holds the new pair together with the untouched entries.
                dbHandler.saveSettings(advancedFragment.getDefaults());
                return;
            default:
                int noFlags2 = AdvancedFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(advancedFragment, "this$0");
                Intrinsics.checkNotNullParameter(dbHandler, "$dbHandler");
                advancedFragment.getDefaults().set(3, hour);
                advancedFragment.getDefaults().set(4, minute);
                FragmentAdvancedBinding settingsBinding2 = advancedFragment.get_binding();
                TextView textView2 = settingsBinding2 != null ? settingsBinding2.onTimeText : null;
                if (textView2 != null) {
                    String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                    textView2.setText(format2);
                }
                dbHandler.saveSettings(advancedFragment.getDefaults());
                return;
        }
    }
}
