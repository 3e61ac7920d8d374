/*
 * Backs up and restores the app's data through a folder the user picked. F inflates the screen,
 * wraps its views in a ProgressListBinding and wires the restore list and three panel listeners,
 * and N shows the loader and starts BackupRunnable kind 0 on a new thread. onActivityResult treats
 * request 43 as a picked backup file and every other code as the folder picker's answer, whose
 * grant it persists before calling N again. A tapped backup opens showFileDialog, whose save
 * button starts BackupStartTask on a thread; restoreFromFile replays a file line by line inside
 * one database transaction. binding is set in F and cleared in H, and worker code checks it before
 * posting UI updates.
 */
package com.cyrevia.chronos.fragments;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapters.RestoreListAdapter;
import app.binding.ProgressListBinding;
import app.chronos.support.DbHandler;
import app.ui.BackupClickListener;
import app.ui.BackupRunnable;
import app.ui.BackupStartTask;
import app.ui.RestoreProgressTask;
import app.ui.RestoreProgressTask2;
import common.AppPreferences;
import documents.StorageFile;
import documents.UriStorageFile;
import kotlin.jvm.internal.Reflection;

/**
 * Backup and restore of the app's data (database tables and settings) as a text file in the
 * folder the user chose (tree URI saved as "folder_uri"). A backup file holds sections, each a
 * "## Name " line followed by one line per row; settings lines are "CB:Type-key-value".
 */
public final class BackupFragment extends i2.z_2 {

    /** Code of the "no action" request. */
    public static final int NO_ACTION = 0;

    /** Request code of the document picker opened to choose a backup file. */
    public final int openFileRequest = 43;

    /**
     * Null outside the span between F and H, so code on other threads tests it before touching
     * views.
     */
    public ProgressListBinding binding;

    /** Backup files found in the folder, newest first. */
    public final ArrayList restoreItems = new ArrayList();

    /** Shows restoreItems (a copy after each folder scan); a tap on a backup asks what to restore from it. */
    public RestoreListAdapter restoreAdapter;

    /** Settings that are not backed up: they belong to this device. */
    public final List<String> excludedPrefKeys = Arrays.asList("folder_uri", "watch_address", "watch_name", "service_disabled");

    // ----- screen -----

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; F returns the view for the caller to place.
        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        // The fields used below (itemList, headerPanel, footerPanel, contentPanel, toggleSwitch,
        // loadingIndicator) get their views from the argument position, so this order must stay in
        // step with the ProgressListBinding constructor.
        this.binding = new ProgressListBinding((FrameLayout) view,
                (LabeledSwitch) view.findViewById(R.id.autoBackup),
                (TextView) view.findViewById(R.id.backupTitle),
                (LinearLayout) view.findViewById(R.id.backupButton),
                (ProgressBar) view.findViewById(R.id.loader),
                (LinearLayout) view.findViewById(R.id.restoreButton),
                (LinearLayout) view.findViewById(R.id.folderButton),
                (TextView) view.findViewById(R.id.folderText),
                (ProgressBar) view.findViewById(R.id.restoreProgress),
                (RecyclerView) view.findViewById(R.id.restoreList),
                (TextView) view.findViewById(R.id.statusText),
                (TextView) view.findViewById(R.id.lastBackupText));
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts with an empty list; the click lambda passes kind 0 and the tapped
        // item as a StorageFile to showFileDialog, and returns Unit because the Kotlin function
        // type needs a value.
        restoreAdapter = new RestoreListAdapter(2, new ArrayList(), (position, item) -> {
            showFileDialog(0, (StorageFile) item);
            return kotlin.Unit.INSTANCE;
        });
        binding.itemList.setAdapter(restoreAdapter);
        // All three panels share BackupClickListener and are told apart only by the index 0, 1 or
        // 2.
        binding.headerPanel.setOnClickListener(new BackupClickListener(this, 0));
        binding.footerPanel.setOnClickListener(new BackupClickListener(this, 1));
        binding.contentPanel.setOnClickListener(new BackupClickListener(this, 2));
        // Shows the saved auto_backup flag, off when it was never set.
        binding.toggleSwitch.setOn(AppPreferences.getPreferences().getBoolean("auto_backup", false));
        return view;
    }

    @Override
    public final void H() {
        // Clearing it tells running restore and backup work that the views are gone.
        this.binding = null;
    }

    @Override
    public final void N() {
        // The loader is shown on the calling thread before the background work starts.
        if (binding != null) {
            binding.loadingIndicator.setVisibility(View.VISIBLE);
        }
        new Thread(new BackupRunnable(this, 0)).start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no URI, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // 43 is the file request; any other code, including 44 from checkBackupFolder, lands in
        // the folder branch.
        if (requestCode == openFileRequest) {
            // When no StorageFile comes back for the URI, nothing is restored.
            StorageFile file = StorageFile.fromSingleUri(requireContext(), uri);
            if (file != null) {
                // Called through run on this thread, not started as a new thread.
                new RestoreProgressTask(0, file, this).run();
            }
        } else {
            // Persisting read and write access is what hasBackupFolder later looks for; without it
            // the grant would not outlast the process.
            requireContext().getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppPreferences.getPreferences().edit().putString("folder_uri", uri.toString()).apply();
            // Runs N again so its loader and background work start over after the folder changes.
            N();
        }
    }

    // ----- folder -----

    /** True when a folder was chosen and the app still holds read and write access to it. */
    public final boolean hasBackupFolder(Context context) {
        // Both a missing key (default "") and a null value mean no folder.
        String folder = AppPreferences.getPreferences().getString("folder_uri", "");
        if (folder == null || folder.isEmpty()) {
            return false;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            // The saved URI must equal the persisted one as a string, and a grant with only read
            // or only write access does not count.
            if (permission.getUri().toString().equals(folder) && permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasFolderAccess(Context context) {
        return hasBackupFolder(context);
    }

    /** Opens the system folder picker; the answer arrives in onActivityResult. */
    public final void checkBackupFolder() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Request code 44 (openFileRequest + 1); onActivityResult handles it in its non-43 branch.
        startActivityForResult(intent, openFileRequest + 1);
    }

    /**
     * Drops both access flags and forgets folder_uri, so hasBackupFolder returns false afterwards.
     */
    public final void releaseFolderPermission(Uri uri) {
        requireContext().getContentResolver().releasePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppPreferences.getPreferences().edit().remove("folder_uri").apply();
    }

    /**
     * Stores the flag that F reads to set the switch.
     */
    public static void setAutoBackup(Context context, boolean enabled) {
        AppPreferences.getPreferences().edit().putBoolean("auto_backup", enabled).apply();
    }

    // ----- files -----

    /** Writes text to name in the folder, replacing a file of that name; null on failure. */
    public static StorageFile writeTextFile(Context context, StorageFile folder, String name, String text) {
        // With no folder nothing is touched and null is returned.
        if (folder == null) {
            return null;
        }
        try {
            // Any file of the same name is deleted before a new one is created, so a successful
            // write leaves one file under that name.
            StorageFile old = folder.findFile(name);
            if (old != null) {
                old.delete();
            }
            StorageFile file = folder.createFile("text/plain", name);
            if (file == null) {
                return null;
            }
            // The text is written as UTF-8 and the stream is closed by try-with-resources even
            // when the write throws.
            try (OutputStream out = context.getContentResolver().openOutputStream(file.getUri())) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public static StorageFile saveFile(Context context, StorageFile folder, String name, String text) {
        return writeTextFile(context, folder, name, text);
    }

    /** Appends a report to logs.txt in the folder. */
    public static void writeToFolder(Context context, StorageFile folder, String report) {
        // logs.txt is read whole and written back with the report and a newline appended; a read
        // failure returns before anything is written.
        String old = "";
        StorageFile logs = folder == null ? null : folder.findFile("logs.txt");
        if (logs != null) {
            try {
                old = readText(context, logs);
            } catch (RuntimeException e) {
                return;
            }
        }
        writeTextFile(context, folder, "logs.txt", old + report + "\n");
    }

    /**
     * Each line gets '\n' appended, so a last line without one gains it and "\r\n" endings come
     * out as "\n"; every failure is rethrown as a RuntimeException.
     */
    static String readText(Context context, StorageFile file) {
        StringBuilder out = new StringBuilder();
        try (InputStream in = context.getContentResolver().openInputStream(file.getUri());
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out.toString();
    }

    /** Remaining time of a task that started at start and is percent done at now, as m:ss. */
    public static String remainingTime(long start, long now, float percent) {
        // Zero or negative progress gives "--:--" and so avoids dividing by zero.
        if (percent <= 0f) {
            return "--:--";
        }
        // Elapsed time scaled by the undone share: start 0, now 30000 ms, percent 25 gives 30000 *
        // 75 / 25 = 90000 ms, 90 s, shown as "1:30".
        long left = (long) ((now - start) * (100f - percent) / percent) / 1000L;
        return String.format("%d:%02d", left / 60, left % 60);
    }

    // ----- export -----

    /** Every row of a table, one line each, values joined by commas. Empty when the table is missing. */
    static String exportTable(Context context, String table) {
        // Commas and newlines inside values become spaces so each row stays one line and splits
        // back into the same columns on restore; null values become empty strings.
        StringBuilder out = new StringBuilder();
        // Database and cursor are closed by try-with-resources; any failure, such as a missing
        // table, returns only the rows already collected.
        try (SQLiteDatabase db = new DbHandler(context).getReadableDatabase();
             Cursor cursor = db.query(table, null, null, null, null, null, null)) {
            int columns = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                for (int i = 0; i < columns; i++) {
                    if (i > 0) out.append(',');
                    String value = cursor.getString(i);
                    out.append(value == null ? "" : value.replace(",", " ").replace("\n", " "));
                }
                out.append('\n');
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return out.toString();
    }

    public static String exportSteps(Context context) {
        return exportTable(context, "stepsData");
    }

    public static String exportSleep(Context context) {
        return exportTable(context, "sleepData");
    }

    public static String exportSleepData(Context context) {
        return exportSleep(context);
    }

    public static String exportHeart(Context context) {
        return exportTable(context, "heartData");
    }

    public static String exportHeartRates(Context context) {
        return exportHeart(context);
    }

    public static String exportPressure(Context context) {
        return exportTable(context, "bloodPressure");
    }

    public static String exportBloodPressure(Context context) {
        return exportPressure(context);
    }

    public static String exportOxygen(Context context) {
        return exportTable(context, "bloodOxygen");
    }

    public static String exportBloodOxygen(Context context) {
        return exportOxygen(context);
    }

    public static String exportUser(Context context) {
        return exportTable(context, "userData");
    }

    public static String exportAlarms(Context context) {
        // Alarm rows are followed by a "## Reminders " header and the reminder rows, so one export
        // yields two sections; restoreFromFile trims the header to "Reminders".
        return exportTable(context, "alarmData") + "## Reminders \n" + exportTable(context, "reminderData");
    }

    public static String exportWatchBattery(Context context) {
        return exportTable(context, "batteryData");
    }

    public static String exportBatteryData(Context context) {
        return exportWatchBattery(context);
    }

    public static String exportDailyActivity(Context context) {
        return exportTable(context, "activityData");
    }

    /** The packages whose notifications go to the watch, one per line. */
    public static String exportNotificationList() {
        StringBuilder out = new StringBuilder();
        SharedPreferences prefs = AppPreferences.getPreferences();
        // Read with an empty default; the lines follow the set's iteration order, which is not
        // fixed.
        for (String name : prefs.getStringSet("PREFS_KEY_ALLOWED_PACKAGES", new HashSet<>())) {
            out.append(name).append('\n');
        }
        return out.toString();
    }

    public static String exportAllowedPackages() {
        return exportNotificationList();
    }

    /** Settings as "CB:Type-key-value" lines, leaving out excludedPrefKeys. */
    public static String exportSettings(Context context) {
        // A fresh instance is made only to reach the instance field excludedPrefKeys from this
        // static method.
        BackupFragment fragment = new BackupFragment();
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, ?> entry : AppPreferences.getPreferences().getAll().entrySet()) {
            Object value = entry.getValue();
            // Null values and string sets are skipped; the allowed packages set goes out through
            // exportNotificationList instead.
            if (value == null || value instanceof Set || fragment.excludedPrefKeys.contains(entry.getKey())) {
                continue;
            }
            // The type name is the Kotlin simple name, so an Integer 8000 under key goal gives
            // "CB:Int-goal-8000"; restoreSetting maps Int, Long, Float and Boolean back and stores
            // any other type as a string.
            out.append("CB:").append(Reflection.getOrCreateKotlinClass(value.getClass()).getSimpleName())
                    .append('-').append(entry.getKey()).append('-').append(value).append('\n');
        }
        return out.toString();
    }

    public final String exportPreferences(Context context) {
        return exportSettings(context);
    }

    // ----- restore -----

    /** A tapped backup file (FragmentCallbackAdapter kind 1): offers to restore it. */
    public final void onClick(int position, c2.a_2 document) {
        showFileDialog(position, document);
    }

    /** Asks which parts of the chosen file to restore, then restores them on a worker thread. */
    public final void showFileDialog(int kind, StorageFile file) {
        // Inflated without a parent because the view is placed in the dialog.
        View view = getLayoutInflater().inflate(R.layout.restore_dialog, null);
        CheckBox steps = view.findViewById(R.id.restoreSteps);
        CheckBox sleep = view.findViewById(R.id.restoreSleep);
        CheckBox heart = view.findViewById(R.id.restoreHeart);
        CheckBox pressure = view.findViewById(R.id.restorePressure);
        CheckBox oxygen = view.findViewById(R.id.restoreOxygen);
        CheckBox settings = view.findViewById(R.id.restoreSettings);
        CheckBox battery = view.findViewById(R.id.restoreBattery);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.restore) + " " + file.getName())
                .setView(view)
                .create();
        // The dialog is dismissed before the worker starts; the checkboxes are handed over as
        // views rather than as boolean choices.
        view.findViewById(R.id.saveButton).setOnClickListener(v -> {
            dialog.dismiss();
            new Thread(new BackupStartTask(this, file, steps, sleep, heart, pressure, oxygen, settings, battery)).start();
        });
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Restores the chosen sections of a backup file (the same choices as the backup dialog:
     * steps, sleep, heart, pressure, oxygen, settings, battery; settings covers the User,
     * Settings, Alarms, Reminders and Notification List sections), replacing what is stored, and
     * shows the progress.
     */
    public final void restoreFromFile(StorageFile file, boolean steps, boolean sleep, boolean heart, boolean pressure,
                                      boolean oxygen, boolean settings, boolean battery) {
        // requireContext and requireActivity throw when the fragment is not attached, so this must
        // start while it still is; file and database work use the application context.
        Context context = requireContext().getApplicationContext();
        Activity activity = requireActivity();
        // Progress task kind 1 is posted to the UI thread before the file is read.
        activity.runOnUiThread(new RestoreProgressTask(1, file, this));
        // tableOf reads these choices by index 0 to 6 in exactly this order.
        boolean[] chosen = {steps, sleep, heart, pressure, oxygen, settings, battery};
        boolean ok = true;
        try {
            // The whole file is read into memory first; a read failure is caught below and
            // reported as a failed restore.
            String[] lines = readText(context, file).split("\n");
            SQLiteDatabase db = new DbHandler(context).getWritableDatabase();
            // One transaction covers every delete and insert, so any exception before
            // setTransactionSuccessful rolls them all back, and the settings editor is then never
            // applied.
            db.beginTransaction();
            try {
            String section = "";
            long start = System.currentTimeMillis();
            be.m_2 lastUpdate = new be.m_2();
            Set<String> packages = new HashSet<>();
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            Set<String> cleared = new HashSet<>();
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                // "## Name " becomes section "Name"; lines before the first header sit in section
                // "" and are skipped.
                if (line.startsWith("## ")) {
                    section = line.substring(3).trim();
                    continue;
                }
                // Blank lines are skipped without a progress update.
                if (line.trim().isEmpty()) {
                    continue;
                }
                String table = tableOf(section, chosen);
                if (table != null) {
                    // A table is emptied just before its first restored row, so a chosen section
                    // with no rows leaves its table untouched and later rows of the same table are
                    // not wiped again.
                    if (cleared.add(table)) {
                        db.delete(table, null, null);
                    }
                    insertRow(db, table, line);
                } else if (settings && section.equals("Settings") && line.startsWith("CB:")) {
                    restoreSetting(editor, line.substring(3));
                } else if (settings && section.equals("Notification List")) {
                    packages.add(line.trim());
                }
                // With 200 lines, line index 49 gives 100 * 50 / 200 = 25 percent.
                int percent = (int) (100f * (i + 1) / lines.length);
                // Posts only when the percentage differs from the value held in lastUpdate, and
                // only while the views still exist.
                if (percent != lastUpdate.a && binding != null) {
                    activity.runOnUiThread(new RestoreProgressTask2(lastUpdate, percent, this, percent, start));
                }
            }
            // Reached only when every line was handled without an exception.
            db.setTransactionSuccessful();
            if (settings) {
                // An empty set keeps the saved package list as it was.
                if (!packages.isEmpty()) {
                    editor.putStringSet("PREFS_KEY_ALLOWED_PACKAGES", packages);
                }
                editor.apply();
            }
            } finally {
                // Commits if marked successful, otherwise rolls back.
                db.endTransaction();
            }
        } catch (Exception e) {
            // Any failure, including number parsing in restoreSetting, marks the whole restore as
            // failed.
            ok = false;
        }
        if (binding != null) {
            // BackupRunnable kind 4 reports success, kind 5 failure.
            activity.runOnUiThread(new BackupRunnable(this, ok ? 4 : 5));
        }
    }

    /** The table a section restores into, when its choice is set. */
    static String tableOf(String section, boolean[] chosen) {
        // Section names must match the trimmed headers exactly. User, Alarms and Reminders follow
        // the settings choice (index 5) and Watch Battery index 6; unknown names, among them
        // Settings and Notification List, return null so restoreFromFile's other branches handle
        // them.
        switch (section) {
            case "Steps": return chosen[0] ? "stepsData" : null;
            case "Sleep": return chosen[1] ? "sleepData" : null;
            case "Heart": return chosen[2] ? "heartData" : null;
            case "Pressure": return chosen[3] ? "bloodPressure" : null;
            case "Oxygen": return chosen[4] ? "bloodOxygen" : null;
            case "User": return chosen[5] ? "userData" : null;
            case "Alarms": return chosen[5] ? "alarmData" : null;
            case "Reminders": return chosen[5] ? "reminderData" : null;
            case "Watch Battery": return chosen[6] ? "batteryData" : null;
            default: return null;
        }
    }

    /** Inserts one exported line into the table, column by column in table order. */
    static void insertRow(SQLiteDatabase db, String table, String line) {
        // One row at most ("1" is the LIMIT) is read only to learn the column names in table
        // order.
        Cursor cursor = db.query(table, null, null, null, null, null, null, "1");
        String[] columns = cursor.getColumnNames();
        cursor.close();
        // Limit -1 keeps trailing empty fields, so "a,," yields three values and an empty last
        // column still lines up.
        String[] values = line.split(",", -1);
        ContentValues row = new ContentValues();
        // Values beyond the column count are dropped, and columns without a value are left out of
        // the insert.
        for (int c = 0; c < columns.length && c < values.length; c++) {
            row.put(columns[c], values[c]);
        }
        db.insert(table, null, row);
    }

    /**
     * Parses "Type-key-value" as written by exportSettings after its "CB:" prefix: the key runs up
     * to the second '-', so only keys without '-' round-trip, while the value may contain '-'.
     */
    static void restoreSetting(SharedPreferences.Editor editor, String text) {
        int first = text.indexOf('-');
        int second = text.indexOf('-', first + 1);
        // A line with fewer than two dashes is ignored.
        if (first < 0 || second < 0) {
            return;
        }
        String type = text.substring(0, first);
        String key = text.substring(first + 1, second);
        String value = text.substring(second + 1);
        // "Int-goal-8000" becomes putInt("goal", 8000); a value that fails to parse throws
        // NumberFormatException, which aborts the whole restore.
        switch (type) {
            case "Int": editor.putInt(key, Integer.parseInt(value)); break;
            case "Long": editor.putLong(key, Long.parseLong(value)); break;
            case "Float": editor.putFloat(key, Float.parseFloat(value)); break;
            case "Boolean": editor.putBoolean(key, Boolean.parseBoolean(value)); break;
            default: editor.putString(key, value); break;
        }
    }

    /**
     * exportSettings builds an instance through this no-argument constructor.
     */
    public BackupFragment() {
    }
}
