package tasks;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ble.WearfitBleManager;
import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.fragments.DashboardFragment;
import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.fragments.TextFragment;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.chronos.callbacks.LambdaBlock;

import refs.DialogRef;

/**
 * A small job for a thread or the main looper, chosen by variant:
 * 6 writes the GATT service report of a new connection to gatt_services.txt in the app's files;
 * 7 shows the date line of auto-backup.txt as the last backup (backup screen, UI thread);
 * 8 shows the backup folder (backup screen, UI thread);
 * 11 shows the watch battery level of an event on the dashboard (UI thread);
 * 15 shows the ESP information of an event on the IoT screen (UI thread);
 * 16 shows the self-test result of an event on the notifications screen (UI thread);
 * 17 loads the text of the page chosen in MainActivity (worker thread) and shows it;
 * 22 draws the temperature chart of the weather screen (UI thread);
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
            case 7: {
                BackupFragment fragment = (BackupFragment) this.first;
                BufferedReader reader = (BufferedReader) this.second;
                String line = null;
                try (BufferedReader in = reader) {
                    line = in.readLine();
                } catch (IOException e) {
                    Log.w("ReminderTask", "Could not read the auto backup", e);
                }
                if (fragment.binding != null && line != null) {
                    fragment.binding.emptyText.setText(fragment.getString(R.string.last_backup) + ": " + line.trim());
                }
                return;
            }
            case 8: {
                BackupFragment fragment = (BackupFragment) this.first;
                String folder = (String) this.second;
                if (fragment.binding != null && folder != null) {
                    String name = Uri.parse(folder).getLastPathSegment();
                    fragment.binding.countText.setText(name != null ? Uri.decode(name) : folder);
                }
                return;
            }
            case 11: {
                WatchEvent event = (WatchEvent) this.first;
                DashboardFragment fragment = (DashboardFragment) this.second;
                if (fragment.binding != null) {
                    fragment.binding.batteryProgress.setProgress(event.value);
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
            case 16: {
                WatchEvent event = (WatchEvent) this.first;
                NotificationsFragment fragment = (NotificationsFragment) this.second;
                fragment.callTestRunning = false;
                if (fragment.binding != null) {
                    fragment.binding.labelTwo.setText(event.state ? event.text : fragment.getString(R.string.run));
                }
                return;
            }
            case 17: {
                TextFragment fragment = (TextFragment) this.first;
                String language = String.valueOf(((DialogRef) this.second).value);
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }
                String text = loadPageText(context, language);
                TextFragment.pendingText = text;
                android.app.Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (fragment.binding != null) {
                        fragment.binding.aboutText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                        fragment.binding.loader.setVisibility(View.GONE);
                    }
                });
                return;
            }
            case 22: {
                WeatherFragment fragment = (WeatherFragment) this.first;
                List temperatures = (List) this.second;
                if (fragment.binding != null) {
                    fragment.binding.temperatureChart.animate(temperatures);
                }
                return;
            }
            case 24: {
                DbHandler dbHandler = (DbHandler) this.second;
                ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 0), false);
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                dbHandler.insertEventValue(calendar, 12, calendar.get(Calendar.HOUR_OF_DAY));
                return;
            }
            default:
                Log.d("ReminderTask", "variant " + this.variant);
        }
    }

    /**
     * The text of the page chosen in MainActivity: the EULA, the privacy policy and the terms are bundled,
     * the FAQs come from the archive unpacked into files/faqs (the file named for the language,
     * else the English one). Other pages show the text left in TextFragment.pendingText.
     */
    private static String loadPageText(Context context, String language) {
        LambdaBlock page = MainActivity.pageType;
        try {
            if (page == LambdaBlock.EULA_VIEW) {
                return readStream(context.getResources().openRawResource(R.raw.eula));
            }
            if (page == LambdaBlock.POLICY_VIEW) {
                return readStream(context.getResources().openRawResource(R.raw.policy));
            }
            if (page == LambdaBlock.TERMS_VIEW) {
                return readStream(context.getResources().openRawResource(R.raw.terms));
            }
            if (page == LambdaBlock.FAQS_VIEW) {
                File folder = new File(context.getFilesDir(), "faqs");
                File[] files = folder.listFiles();
                File chosen = null;
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        if (name.contains("_" + language + ".") || name.startsWith(language + ".")) {
                            chosen = file;
                        } else if (chosen == null && (name.contains("_en.") || name.startsWith("en."))) {
                            chosen = file;
                        }
                    }
                }
                if (chosen != null) {
                    return readStream(new FileInputStream(chosen));
                }
            }
        } catch (IOException e) {
            Log.w("ReminderTask", "Could not read the page text", e);
        }
        return TextFragment.pendingText;
    }

    private static String readStream(InputStream input) throws IOException {
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
