/*
 * Handles a time chosen for the raise-to-wake window. The hour and minute are written into the
 * shared settings list, shown as HH:MM and saved through DbHandler. Then the switch and the
 * service are updated. Indices 1 and 2 are read as the start time and 3 and 4 as the end time,
 * while index 5 decides whether the window check runs at all.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;
import android.widget.TimePicker;

import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.ArrayList;

// Mode 0 stores the picked time at indices 3 and 4 of the settings, any other mode at indices 1 and 2.
public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {

    public final int mode;
    public final ArrayList rtwSettings;
    public final TextView timeView;
    public final DbHandler dbHandler;
    public final LabeledSwitch rtwSwitch;

    public TimeSetListener2(ArrayList rtwSettings, TextView timeView, DbHandler dbHandler, LabeledSwitch rtwSwitch, int mode) {
        this.mode = mode;
        this.rtwSettings = rtwSettings;
        this.timeView = timeView;
        this.dbHandler = dbHandler;
        this.rtwSwitch = rtwSwitch;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        int mode = this.mode;
        LabeledSwitch rtwSwitch = this.rtwSwitch;
        TextView timeView = this.timeView;
        // active starts as true, so when index 5 holds 0, raise-to-wake is turned on whatever the
        // times are.
        boolean active = true;
        DbHandler dbHandler = this.dbHandler;
        ArrayList rtwSettings = this.rtwSettings;
        switch (mode) {
            case 0: {
                BluetoothAdapter adapter = WatchFragment.defaultAdapter;
                // The list must already have at least six entries, or set here or the get of index
                // 5 throws.
                rtwSettings.set(3, hourOfDay);
                rtwSettings.set(4, minute);
                // %02d pads to two digits, so 7 and 5 show as 07:05.
                String time = String.format("%02d:%02d", hourOfDay, minute);
                timeView.setText(time);
                // Saved before the window check, so the new time is stored either way.
                dbHandler.saveSettings(rtwSettings);
                // Index 5 is cast to Integer, and a null entry is treated like a non-zero one.
                Integer enabled = (Integer) rtwSettings.get(5);
                if (enabled == null || enabled != 0) {
                    int startHour = ((Number) rtwSettings.get(1)).intValue();
                    int startMinute = ((Number) rtwSettings.get(2)).intValue();
                    int endHour = ((Number) rtwSettings.get(3)).intValue();
                    int endMinute = ((Number) rtwSettings.get(4)).intValue();
                    // When isWithinQuietHours returns true for these four values, active becomes
                    // false and the switch turns off.
                    active = !WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, endMinute);
                }

                // The switch and setRaiseToWake get the same value; a new ForegroundService
                // instance is created for that call.
                rtwSwitch.setOn(active);
                (new ForegroundService()).setRaiseToWake(active);
                return;
            }
            default: {
                BluetoothAdapter adapter = WatchFragment.defaultAdapter;
                // Same steps as mode 0, except that the picked time replaces the start values
                // while the end values at 3 and 4 stay.
                rtwSettings.set(1, hourOfDay);
                rtwSettings.set(2, minute);
                String time = String.format("%02d:%02d", hourOfDay, minute);
                timeView.setText(time);
                dbHandler.saveSettings(rtwSettings);
                Integer enabled = (Integer) rtwSettings.get(5);
                if (enabled == null || enabled != 0) {
                    int startHour = ((Number) rtwSettings.get(1)).intValue();
                    int startMinute = ((Number) rtwSettings.get(2)).intValue();
                    int endHour = ((Number) rtwSettings.get(3)).intValue();
                    int endMinute = ((Number) rtwSettings.get(4)).intValue();
                    active = !WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, endMinute);
                }

                rtwSwitch.setOn(active);
                (new ForegroundService()).setRaiseToWake(active);
                return;
            }
        }
    }
}
