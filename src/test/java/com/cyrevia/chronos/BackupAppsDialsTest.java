/*
 * Robolectric tests that drive MainActivity through its screens and check the results in a folder,
 * in the database, in the package manager and in the frames the StandInWatch records. The backup
 * test registers FolderProvider under the external-storage documents authority, so the tree the
 * picker returns resolves to a temporary directory. It writes a backup there, empties the tables
 * and restores them from it. The other two tests tick an app and then post a notification through
 * NotificationListener, and save a local face for today and then fire the next scheduled alarm.
 * The shared helpers (connectWatch, openScreen, row, await, saveFace, stopService) come from
 * UploadTest, and tearDown resets the service and the listener's static switch after each test.
 */
package com.cyrevia.chronos;

import static com.cyrevia.chronos.UploadTest.await;
import static com.cyrevia.chronos.UploadTest.connectWatch;
import static com.cyrevia.chronos.UploadTest.openScreen;
import static com.cyrevia.chronos.UploadTest.row;
import static com.cyrevia.chronos.UploadTest.saveFace;
import static com.cyrevia.chronos.UploadTest.shownFragment;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chronos.support.DbHandler;

import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.interfaces.NotificationListener;
import com.cyrevia.chronos.services.ForegroundService;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nav.NavHelper;
import watchstub.StandInWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Backup and restore through a chosen folder, the Apps screen's choice, and a face scheduled for a weekday. */
@RunWith(RobolectricTestRunner.class)
public class BackupAppsDialsTest {
    /**
     * The Robolectric application, used here for the package manager, the database, the files
     * directory and the alarm service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, whether or not it passed, so the next test does not inherit a
        // running service.
        UploadTest.stopService();
        // The app-forwarding test sets this static flag on, and statics outlive a single test, so
        // it is switched off again here.
        NotificationListener.enabled = false;
    }

    /** The external-storage documents provider, holding the tree primary:Backups in a folder, as the system picker hands it. */
    public static final class FolderProvider extends ContentProvider {
        /**
         * Directory that stands for the tree's root document primary:Backups. It is static because
         * Robolectric creates the provider instance itself, and the test must set it before the
         * provider is built.
         */
        static File root;

        private File file(String id) {
            // Only the prefix's length is cut off, so every id passed in must start with
            // primary:Backups. For example, primary:Backups maps to root itself and
            // primary:Backups/b.txt maps to root/b.txt.
            return new File(root, id.substring("primary:Backups".length()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> segments = uri.getPathSegments();
            // A tree document URI has the segments tree, treeId, document, docId[, children], so
            // the id is segment 3. A bare tree or document URI has its id at segment 1. For
            // example, tree/primary:Backups/document/primary:Backups/children gives
            // primary:Backups.
            String id = segments.size() > 3 ? segments.get(3) : segments.get(1);
            // A children query lists the directory's files, and any other query describes the one
            // document itself. listFiles returns null for a missing or non-directory file, which
            // the loop treats as no files.
            File[] files = "children".equals(uri.getLastPathSegment()) ? file(id).listFiles() : new File[]{file(id)};
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files == null ? new File[0] : files) {
                // A deleted or missing document yields no row, so querying it gives an empty
                // cursor.
                if (!f.exists()) {
                    continue;
                }
                // Fills only the columns asked for, in projection order. Columns this provider
                // does not know are null.
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // The root gets the bare tree id and each child gets primary:Backups/name,
                        // the form that file() maps back.
                        case Document.COLUMN_DOCUMENT_ID: row[i] = "primary:Backups" + (f.equals(root) ? "" : "/" + f.getName()); break;
                        case Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                        case Document.COLUMN_MIME_TYPE: row[i] = f.isDirectory() ? Document.MIME_TYPE_DIR : "text/plain"; break;
                        case Document.COLUMN_LAST_MODIFIED: row[i] = f.lastModified(); break;
                        case Document.COLUMN_SIZE: row[i] = f.length(); break;
                        // Every document claims delete, write and create support, so callers that
                        // check document flags treat the folder and its files as writable.
                        case Document.COLUMN_FLAGS: row[i] = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE | Document.FLAG_DIR_SUPPORTS_CREATE; break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // DocumentsContract passes the target document's URI in the extras under the key uri.
            Uri uri = extras.getParcelable("uri");
            Bundle out = new Bundle();
            if ("android:createDocument".equals(method)) {
                // The new id is the parent id plus the display name. For example, parent
                // primary:Backups and name b.txt give primary:Backups/b.txt, which file() turns
                // into root/b.txt.
                String id = DocumentsContract.getDocumentId(uri) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
                File target = file(id);
                try {
                    target.createNewFile();
                } catch (IOException e) {
                    // A null bundle tells the caller that the document could not be created.
                    return null;
                }
                // The created URI keeps the tree part, so later reads and writes go through the
                // same tree as the picked folder.
                Uri created = DocumentsContract.buildDocumentUriUsingTree(uri, id);
                // the file's streams, as the provider's file descriptors would give them
                shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(created, () -> {
                    try {
                        return new FileOutputStream(target);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                // The restore later reads the backup back through this supplier, from the same
                // file the output supplier wrote.
                shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(created, () -> {
                    try {
                        return new FileInputStream(target);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                // The caller takes the new document's URI from this key of the returned bundle.
                out.putParcelable("uri", created);
            } else if ("android:deleteDocument".equals(method)) {
                // Deletes the file behind the id, and the returned bundle stays empty.
                file(DocumentsContract.getDocumentId(uri)).delete();
            }
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Turns each row of the table, in _id order, into its columns' string values, each followed by
     * a semicolon. For example, the alarm row below becomes 0;1;7;30;127; so that two snapshots
     * can be compared with equals.
     */
    private static List<String> rows(SQLiteDatabase db, String table) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(cursor.getString(i)).append(';');
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void backupWrittenToTheChosenFolderIsRestoredTableByTable() throws Exception {
        // A fresh temporary directory for each run, so a listing of exactly one file later means
        // exactly the new backup.
        FolderProvider.root = Files.createTempDirectory("backups").toFile();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        // Registers the provider under the system's external-storage authority, so the tree URI
        // parsed below is resolved by it.
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        SQLiteDatabase db = new DbHandler(app).getWritableDatabase();
        // Both tables are emptied first, so the snapshots hold only the known rows inserted next.
        db.execSQL("DELETE FROM alarmData");
        db.execSQL("DELETE FROM reminderData");
        db.execSQL("INSERT INTO alarmData VALUES (0, 1, 7, 30, 127)");
        db.execSQL("INSERT INTO reminderData VALUES (0, 9, 0, 2, 1, 'Pill')");
        db.execSQL("INSERT INTO reminderData VALUES (1, 21, 15, 3, 0, 'Walk')");
        // Snapshots taken before the backup, which the restored tables must equal.
        List<String> alarms = rows(db, "alarmData");
        List<String> reminders = rows(db, "reminderData");
        MainActivity main = openScreen(R.id.navigation_backup);

        // the folder button asks for a folder; the picker answers with a tree
        main.findViewById(R.id.folderButton).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABackups");
        // Feeds the picker's result back as RESULT_OK carrying the tree URI. Idling the main
        // looper lets the activity handle it before the backup button is pressed.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.backupButton).performClick();
        Dialog backup = ShadowDialog.getLatestDialog();
        ((CheckBox) backup.findViewById(R.id.restoreSettings)).setChecked(true);
        backup.findViewById(R.id.saveButton).performClick();
        // Saving writes the file in the background, so await polls until the folder holds a single
        // entry.
        await(() -> FolderProvider.root.list().length == 1);
        String name = FolderProvider.root.list()[0];
        assertTrue(name.endsWith(".txt"));

        // Emptying the tables again means the final equality can hold only if the restore rewrote
        // them.
        db.execSQL("DELETE FROM alarmData");
        db.execSQL("DELETE FROM reminderData");
        // Navigating to the backup screen again makes it list the folder anew, now with the
        // written backup.
        NavHelper.controller(main).navigate(R.id.navigation_backup);
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.restoreList);
        // The list fills asynchronously. Waiting for exactly one item ties it to the single file
        // checked above.
        await(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals(name, ((TextView) item.findViewById(R.id.itemTitle)).getText().toString());

        // Tapping the listed backup opens the restore dialog, where the settings box is ticked
        // just as it was for the backup.
        item.performClick();
        Dialog restore = ShadowDialog.getLatestDialog();
        ((CheckBox) restore.findViewById(R.id.restoreSettings)).setChecked(true);
        restore.findViewById(R.id.saveButton).performClick();
        // The restore is taken as finished once reminderData is back to its two rows.
        await(() -> rows(db, "reminderData").size() == 2);

        // Equal string snapshots mean every column of every row came back in _id order.
        assertEquals(alarms, rows(db, "alarmData"));
        assertEquals(reminders, rows(db, "reminderData"));
    }

    @Test
    public void appTickedOnTheAppsScreenIsForwardedAndShowsTicked() throws Exception {
        // Installs a package labelled Chat, so the Apps screen has a known row to find and tick.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "org.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = "org.example.chat";
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        // The StandInWatch records every frame written to it in its written list.
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_apps);
        RecyclerView list = main.findViewById(R.id.recyclerAppsList);
        await(() -> list.getAdapter().getItemCount() > 0);
        int at = -1;
        // Searches by the visible label. The loop stops at the first match and leaves at at -1 if
        // none is found.
        for (int i = 0; i < list.getAdapter().getItemCount() && at < 0; i++) {
            if ("Chat".equals(((TextView) row(list, i).findViewById(R.id.appName)).getText().toString())) {
                at = i;
            }
        }

        ((CheckBox) row(list, at).findViewById(R.id.appChecked)).setChecked(true);
        // Leaving the Apps screen now, and returning to it later, checks that the tick outlives
        // the screen.
        NavHelper.controller(main).navigate(R.id.navigation_dials);
        ShadowLooper.idleMainLooper();
        // the activation-key check stays closed; this test opens forwarding by its own call
        NotificationListener.enabled = true;
        // Builds the listener service directly through Robolectric rather than through the
        // system's binding.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Drops earlier frames, so the check below sees only what the notification caused.
        watch.written.clear();
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Ann").setContentText("See you at six").build();
        // Posts a notification from the ticked package, carrying this process's uid and user
        // handle.
        listener.onNotificationPosted(new StatusBarNotification("org.example.chat", "org.example.chat", 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // Runs main-looper tasks that are due within one second, which covers a send that is
        // posted with a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At least one frame of command 0x72 must have been written for the forwarded
        // notification.
        assertFalse(watch.writtenCommands(0x72).isEmpty());

        NavHelper.controller(main).navigate(R.id.navigation_apps);
        ShadowLooper.idleMainLooper();
        // The list is looked up again after navigation instead of reusing the earlier view.
        RecyclerView again = main.findViewById(R.id.recyclerAppsList);
        await(() -> again.getAdapter().getItemCount() > 0);
        boolean ticked = false;
        // Scans every row, and ticked keeps the state of the Chat row's box.
        for (int i = 0; i < again.getAdapter().getItemCount(); i++) {
            View view = row(again, i);
            if ("Chat".equals(((TextView) view.findViewById(R.id.appName)).getText().toString())) {
                ticked = ((CheckBox) view.findViewById(R.id.appChecked)).isChecked();
            }
        }
        assertTrue(ticked);
    }

    @Test
    public void localFaceSavedForTodayIsUploadedByTheNightlyAlarm() throws Exception {
        StandInWatch watch = connectWatch();
        File face = saveFace("Weekday");
        // A static flag that other tests leave set; it is cleared before the screen opens.
        UploadFragment.uploadOngoing = false;
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        RecyclerView local = main.findViewById(R.id.listOne);
        // Waits until the saved face is listed and its preview is decoded, so tapping row 0 opens
        // that face's dialog.
        await(() -> UploadFragment.localFaces.size() == 1 && ((app.watchface.BinaryFace) UploadFragment.localFaces.get(0)).preview != null);
        row(local, 0).performClick();
        ShadowLooper.idleMainLooper();

        View schedule = upload.dialog.findViewById(R.id.scheduleButton);
        // The schedule button is shown for a local face, and tapping it reveals the weekday
        // selector.
        assertEquals(View.VISIBLE, schedule.getVisibility());
        schedule.performClick();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        MultipleToggleSwitch days = upload.dialog.findViewById(R.id.daySelect);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, while the toggle's children count
        // from 0. So on a Tuesday (3), child 2 is tapped.
        days.getChildAt(today - 1).performClick();
        upload.dialog.findViewById(R.id.saveButton).performClick();
        // The scheduled copy is named by the weekday number inside daily_dials, for example 3.bin
        // on a Tuesday, and must equal the source bytes.
        File saved = new File(new File(app.getFilesDir(), "daily_dials"), today + ".bin");
        assertArrayEquals(Files.readAllBytes(face.toPath()), Files.readAllBytes(saved.toPath()));

        NavHelper.controller(main).navigate(R.id.navigation_dials);
        ShadowLooper.idleMainLooper();
        // Switching daily dials on schedules the nightly alarm, which is then taken from the
        // shadow alarm manager.
        main.findViewById(R.id.dialsState).performClick();
        ShadowAlarmManager.ScheduledAlarm nightly = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        watch.written.clear();
        // Sends the alarm's PendingIntent at once instead of waiting for its trigger time.
        nightly.operation.send();
        // Idles two seconds of queued main-looper work, so the upload can start and write its
        // frames.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertFalse(watch.writtenCommands(0x87).isEmpty());
        boolean block = false;
        // Iterates under the list's lock, because frames may be appended to it while it is read.
        synchronized (watch.written) {
            for (byte[] frame : watch.written) {
                // block becomes true if any written frame begins with the byte 0xCA.
                block |= (frame[0] & 0xff) == 0xCA;
            }
        }
        assertTrue(block);
        // The payload handed to the service must be the saved face, byte for byte.
        assertArrayEquals(Files.readAllBytes(face.toPath()), ForegroundService.uploadPayload);
    }
}
