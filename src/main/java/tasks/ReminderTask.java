package tasks;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import app.ble.WearfitBleManager;
import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.services.ForegroundService;

/**
 * A small job for a thread or the main looper, chosen by variant:
 * 6 writes the GATT service report of a new connection to gatt_services.txt in the app's files;
 * 15 shows the ESP information of an event on the IoT screen;
 * 24 ends the measurement started one minute before (command 0x32 off) and logs event 12.
 */
public final class ReminderTask implements Runnable {
    private final int variant;
    private final Object first;
    private final Object second;

    public ReminderTask(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 6: {
                WearfitBleManager manager = (WearfitBleManager) this.first;
                String report = (String) this.second;
                File file = new File(manager.context.getFilesDir(), "gatt_services.txt");
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(report);
                    writer.write('\n');
                } catch (IOException e) {
                    Log.w("ReminderTask", "Could not save the service report", e);
                }
                return;
            }
            case 15: {
                IotFragment fragment = (IotFragment) this.first;
                WatchEvent event = (WatchEvent) this.second;
                ForegroundService.espInfo = event.text;
                if (fragment.binding != null) {
                    ((TextView) fragment.binding.generatorType).setText(event.text);
                }
                return;
            }
            case 24: {
                DbHandler dbHandler = (DbHandler) this.second;
                ForegroundService.sendCommand(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 0), false);
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                dbHandler.addEventValue(calendar, 12, calendar.get(Calendar.HOUR_OF_DAY));
                return;
            }
            default:
                Log.d("ReminderTask", "variant " + this.variant);
        }
    }
}
