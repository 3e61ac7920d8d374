/*
 * Reacts to spinner selections in two modes chosen at construction. Mode 0 maps the chosen
 * position to a number in settings slot 6, saves the list through DbHandler and sends it with
 * ForegroundService.sendSecondarySchedule; every other mode shows or hides a MultipleToggleSwitch
 * depending on whether the chosen item matches the custom alarm label.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.chronos.support.DbHandler;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** Handles item selection events. */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Decides how target and holder are cast: an ArrayList and a DbHandler for 0, a
     * ReminderFragment and a MultipleToggleSwitch otherwise.
     */
    public final int mode;
    public final Object target;
    public final Object holder;

    public ItemSelectionListener(int kind, Object target, Object holder) {
        this.mode = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        switch (mode) {
            case 0 -> {
                ArrayList settings = (ArrayList) target;
                // Position 6 of the settings holds the value chosen here
                if (index == 0) {
                    // Position 0 stores 30, and 1, 2 and 3 store 45, 90 and 120; set throws
                    // IndexOutOfBoundsException if the list has fewer than seven entries.
                    settings.set(6, 30);
                } else if (index == 1) {
                    settings.set(6, 45);
                } else if (index == 2) {
                    settings.set(6, 90);
                } else if (index == 3) {
                    settings.set(6, 120);
                }
                // Saving and sending happen for every position, including ones past 3 that leave
                // slot 6 as it was.
                DbHandler dbHandler = (DbHandler) holder;
                dbHandler.saveSettings(settings);
                new ForegroundService().sendSecondarySchedule(settings);
            }
            default -> {
                // Compares the localized custom_alarm text with the selected item's string form,
                // which is "null" when parent is null; visibility 0 is VISIBLE and 8 is GONE.
                boolean isCustom = Intrinsics.areEqual(
                    ((ReminderFragment) target).w(R.string.custom_alarm),
                    String.valueOf(parent != null ? parent.getItemAtPosition(index) : null));
                ((MultipleToggleSwitch) holder).setVisibility(isCustom ? 0 : 8);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
