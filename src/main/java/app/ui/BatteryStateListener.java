/*
 * Reacts to the on/off toggle of either the low-battery reminder (kind 0) or the high-battery
 * reminder (any other kind). Each toggle updates three places in a fixed order: the fragment's
 * state, the matching static notice in ForegroundService, and a SharedPreferences key, so the
 * running service and the next launch agree with the screen.
 */
package app.ui;

import android.content.SharedPreferences;

import app.ui.ToggleCallback;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.services.ForegroundService;

public final class BatteryStateListener implements ToggleCallback {
    public BatteryStateListener(ReminderFragment reminderFragment, SharedPreferences sharedPreferences, int kind) {
        this.fragment = reminderFragment;
        this.prefs = sharedPreferences;
        this.kind = kind;
    }

    @Override
    public final void onToggle(boolean isChecked) {
        switch (this.kind) {
            case 0:
                // The fragment's state is set first, because the saved value below is read back
                // from it.
                this.fragment.setLowBatteryState(isChecked);
                ForegroundService.lowBatteryNotice.enabled = isChecked;
                // The stored boolean comes from the fragment's getter rather than isChecked, so
                // the preference always matches what the fragment holds. apply writes
                // asynchronously and reports no failure.
                this.prefs.edit().putBoolean("low_battery_state", this.fragment.getLowBatteryState()).apply();
                return;

            // Every nonzero kind means the high-battery reminder.
            default:
                this.fragment.setHighBatteryState(isChecked);
                ForegroundService.highBatteryNotice.enabled = isChecked;
                this.prefs.edit().putBoolean("high_battery_state", this.fragment.getHighBatteryState()).apply();
                return;
        }
    }

    public final ReminderFragment fragment;
    public final int kind;
    public final SharedPreferences prefs;
}
