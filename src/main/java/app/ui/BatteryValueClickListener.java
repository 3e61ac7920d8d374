/*
 * Applies the percentage picked on a wheel to the low-battery threshold (kind 0) or the
 * high-battery threshold (any other kind). It reads the wheel's selected index into the values
 * list, stores the number on the fragment, and shows it as text with a percent sign. It then
 * copies it to the service's static notice, saves it under a preference key, and finally dismisses
 * the fragment's alert dialog.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import binding.FragmentReminderBinding;
import logging.LoggerHolder;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;

public final class BatteryValueClickListener implements View.OnClickListener {
    /**
     * The list backs the wheel: the wheel's selected index must be a valid position in it, and
     * each element must be a Number, or the cast in onClick fails.
     */
    public BatteryValueClickListener(ReminderFragment reminderFragment, ArrayList values, SharedPreferences sharedPreferences, int kind) {
        this.fragment = reminderFragment;
        this.value = values;
        this.prefs = sharedPreferences;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ReminderFragment fragment = this.fragment;
        TextView textView = null;
        switch (this.kind) {
            case 0: {
                // For example, with values 5, 10, 15 and the wheel on index 1, the low value
                // becomes 10 and the label shows "10%".
                Object selected = this.value.get(fragment.getWheelView().getSelectedIndex());
                fragment.setLowBatteryValue(((Number) selected).intValue());
                LoggerHolder.logger.log(new Object[0]);
                FragmentReminderBinding binding = fragment.getBinding();
                // A missing binding or view only skips the label; the service threshold and the
                // preference are still updated.
                if (binding != null) {
                    textView = binding.lowLayoutText;
                }
                if (textView != null) {
                    textView.setText(fragment.getLowBatteryValue() + "%");
                }
                ForegroundService.lowBatteryNotice.threshold = fragment.getLowBatteryValue();
                this.prefs.edit().putInt("low_battery_value", fragment.getLowBatteryValue()).apply();
                // Dismissal comes last, after the value is stored, shown and saved.
                fragment.getAlertDialog().dismiss();
                return;
            }

            default: {
                Object selected = this.value.get(fragment.getWheelView().getSelectedIndex());
                fragment.setHighBatteryValue(((Number) selected).intValue());
                LoggerHolder.logger.log(new Object[0]);
                FragmentReminderBinding binding = fragment.getBinding();
                if (binding != null) {
                    textView = binding.highLayoutText;
                }
                if (textView != null) {
                    textView.setText(fragment.getHighBatteryValue() + "%");
                }
                // In this branch the preference is written before the service threshold; both
                // happen before the dialog closes.
                this.prefs.edit().putInt("high_battery_value", fragment.getHighBatteryValue()).apply();
                ForegroundService.highBatteryNotice.threshold = fragment.getHighBatteryValue();
                fragment.getAlertDialog().dismiss();
                return;
            }
        }
    }

    public final int kind;
    public final SharedPreferences prefs;
    public final ArrayList value;
    public final ReminderFragment fragment;
}
