package app.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.FormBinding;
import app.chronos.support.DbHandler;

/**
 * Takes the time chosen for one end of a reminder row of the notifications screen. The row is the
 * list of seven integers the screen keeps (1, 2 start hour and minute; 3, 4 end hour and minute).
 * The type says which row and which end:
 * 4 water start, 0 water end; 2 reminder-kind-0 start, 5 its end; 1 reminder-kind-2 start, 3 its
 * end. The new time is stored in the row, saved, shown on the screen and sent to the watch the
 * same way the row's switch sends it.
 */
public final class NotificationTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final int type;
    public final NotificationsFragment fragment;
    public final DbHandler dbHandler;
    public final ArrayList current;

    public NotificationTimeListener(int type, NotificationsFragment fragment, DbHandler dbHandler, ArrayList current) {
        this.type = type;
        this.fragment = fragment;
        this.dbHandler = dbHandler;
        this.current = current;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        boolean start = type == 4 || type == 2 || type == 1;
        current.set(start ? 1 : 3, hourOfDay);
        current.set(start ? 2 : 4, minute);
        dbHandler.saveSettings(current);

        String text = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute);
        FormBinding binding = fragment.binding;
        TextView label = null;
        if (binding != null) {
            switch (type) {
                case 4:
                    label = binding.labelNine;
                    break;
                case 0:
                    label = binding.labelEight;
                    break;
                case 2:
                    label = binding.labelSix;
                    break;
                case 5:
                    label = binding.labelFive;
                    break;
                case 1:
                    label = binding.labelFour;
                    break;
                default:
                    label = binding.labelThree;
                    break;
            }
        }
        if (label != null) {
            label.setText(text);
        }

        ForegroundService service = new ForegroundService();
        if (type == 4 || type == 0) {
            service.sendSecondarySchedule(current);
        } else if (type == 2 || type == 5) {
            service.sendPrimarySchedule(current);
        } else {
            service.sendAlertSchedule(current);
        }
    }
}
