/*
 * Opens a TimePickerDialog for one of two times on the advanced screen. Mode 0 reads entries 1 and
 * 2 of getDefaults as the starting hour and minute, and builds its AdvancedTimeSetListener with
 * mode 0. Any other mode reads entries 3 and 4 and uses listener mode 1. is24Hour is passed
 * straight to the dialog, and the chosen time goes to that listener together with the DbHandler.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import app.chronos.support.DbHandler;
import com.cyrevia.chronos.fragments.AdvancedFragment;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final AdvancedFragment fragment;
    public final boolean is24Hour;
    public final DbHandler dbHandler;

    public TimePickerClickListener(AdvancedFragment advancedFragment, boolean is24Hour, DbHandler dbHandler, int mode) {
        this.mode = mode;
        this.fragment = advancedFragment;
        this.is24Hour = is24Hour;
        this.dbHandler = dbHandler;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        DbHandler dbHandler = this.dbHandler;
        AdvancedFragment advancedFragment = this.fragment;
        switch (mode) {
            case 0: {
                boolean use24Hour = this.is24Hour;
                int flags = AdvancedFragment.NO_FLAGS;
                Context context = advancedFragment.requireContext();
                AdvancedTimeSetListener advancedTimeSetListener = new AdvancedTimeSetListener(advancedFragment, dbHandler, 0);
                // getDefaults is called once per value, so each read sees its current contents.
                // Entries 1 to 4 must be Numbers, or the cast throws ClassCastException.
                Object hourValue = advancedFragment.getDefaults().get(1);
                int hour = ((Number) hourValue).intValue();
                Object minuteValue = advancedFragment.getDefaults().get(2);
                new TimePickerDialog(context, advancedTimeSetListener, hour, ((Number) minuteValue).intValue(), use24Hour).show();
                return;
            }
            // Every mode other than 0 lands here, so negative values open the second time as well.
            default: {
                boolean use24Hour = this.is24Hour;
                int flags = AdvancedFragment.NO_FLAGS;
                Context context = advancedFragment.requireContext();
                AdvancedTimeSetListener advancedTimeSetListener = new AdvancedTimeSetListener(advancedFragment, dbHandler, 1);
                Object hourValue = advancedFragment.getDefaults().get(3);
                int hour = ((Number) hourValue).intValue();
                Object minuteValue = advancedFragment.getDefaults().get(4);
                new TimePickerDialog(context, advancedTimeSetListener, hour, ((Number) minuteValue).intValue(), use24Hour).show();
                return;
            }
        }
    }
}
