package com.cyrevia.chronos;

import static com.cyrevia.chronos.UploadTest.await;
import static com.cyrevia.chronos.UploadTest.connectWatch;
import static com.cyrevia.chronos.UploadTest.openLocalFace;
import static com.cyrevia.chronos.UploadTest.openScreen;
import static com.cyrevia.chronos.UploadTest.row;
import static com.cyrevia.chronos.UploadTest.saveFace;
import static com.cyrevia.chronos.UploadTest.shownFragment;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ApiClient;
import app.drawable.RoundedBitmapDrawable;
import app.converters.AppHelpers;
import app.watchface.EventType;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.fragments.CameraFragment;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;

import events.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import nav.NavHelper;
import watchstub.StandInWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The watch-face and watch screens: dials, editor, extract, developer, watch, icons, cards, camera. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceScreensTest {
    @After
    public void stopService() {
        // Stops the service that a connection or a chosen watch started, so it does not run into
        // the next test.
        UploadTest.stopService();
    }

    private static SharedPreferences prefs() {
        // Read through the app's default preferences on each call, so the checks see what the
        // screens have stored.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String text(MainActivity main, int id) {
        // Searches the whole activity, so it finds a TextView on whichever screen is shown.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dialsListTheWeekdaysAndTheToggleSchedulesTheNightlyAlarm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File days = new File(context.getFilesDir(), "daily_dials");
        days.mkdirs();
        // One dial file, 2.bin, is placed in daily_dials before the screen opens; the list is
        // still expected to show seven rows.
        Files.write(new File(days, "2.bin").toPath(), new byte[]{1, 2, 3});
        MainActivity main = openScreen(R.id.navigation_dials);

        RecyclerView list = main.findViewById(R.id.recyclerDials);
        assertEquals(7, list.getAdapter().getItemCount());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // No alarm exists before the toggle, so the alarm found afterwards must come from the
        // toggle.
        assertNull(alarms.getNextScheduledAlarm());

        main.findViewById(R.id.dialsState).performClick();
        assertTrue(prefs().getBoolean("auto_dial_install", false));
        // The toggle both stores auto_dial_install and schedules a repeating alarm with a one-day
        // interval whose first trigger is at 02:00.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Calendar uses the default time zone, so the hour and minute are read in local time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(2, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        // A second click undoes both: the preference turns false and the alarm is cancelled.
        main.findViewById(R.id.dialsState).performClick();
        assertFalse(prefs().getBoolean("auto_dial_install", true));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void editOfALocalFaceOpensTheEditorOnItsData() throws Exception {
        File face = saveFace("Sample");
        // uploadOngoing is static, so it is set to false before the screen is built; a value left
        // by another test would otherwise still be there.
        UploadFragment.uploadOngoing = false;
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        // Opens the dialog for the saved face; the clicks below act on it through upload.dialog.
        openLocalFace(main);

        upload.dialog.findViewById(R.id.editButton).performClick();
        // The edit button only picks the action and the save button carries it out; the idle lets
        // the resulting navigation run.
        upload.dialog.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.navigation_editor, NavHelper.controller(main).getCurrentDestination().getId());
        // The editor receives the face file's exact bytes.
        assertArrayEquals(Files.readAllBytes(face.toPath()), EditorFragment.savedData);
        EditorFragment editor = (EditorFragment) shownFragment(main);
        // the face's preview, drawn at the editor's size, replaces the placeholder
        ImageView preview = main.findViewById(R.id.imageView);
        // The preview is drawn asynchronously, so the test waits until the placeholder has been
        // replaced by the rounded bitmap.
        await(() -> preview.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(preview.getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(editor.editorWidth, ((RoundedBitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void extractOfALocalFaceOpensTheExtractScreenOnItsFile() throws Exception {
        saveFace("Sample");
        UploadFragment.uploadOngoing = false;
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        openLocalFace(main);

        upload.dialog.findViewById(R.id.extractButton).performClick();
        upload.dialog.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.navigation_extract, NavHelper.controller(main).getCurrentDestination().getId());
        // The status line names the file that saveFace wrote for the name Sample, which is
        // Sample.bin.
        assertEquals(main.getString(R.string.extract_file) + " Sample.bin", text(main, R.id.statusText));
    }

    @Test
    public void watchFoundInTheScanIsChosenAndSettingsAreStored() {
        MainActivity main = openScreen(R.id.navigation_watch);
        WatchFragment watch = (WatchFragment) shownFragment(main);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        watch.scanCallback.onScanResult(1, new ScanResult(adapter.getRemoteDevice(StandInWatch.DEFAULT_ADDRESS), null, -50, 0));
        ShadowLooper.idleMainLooper();

        RecyclerView found = main.findViewById(R.id.devicesList);
        assertEquals(1, found.getAdapter().getItemCount());
        // The count is followed by a space; the text itself is used as the failure message.
        assertTrue(text(main, R.id.scanText), text(main, R.id.scanText).contains("1 "));
        // Choosing the row stores the address and starts ForegroundService, which is the next
        // service Robolectric recorded as started.
        row(found, 0).performClick();
        assertEquals(StandInWatch.DEFAULT_ADDRESS, prefs().getString("pref_remote_mac_address", ""));
        assertEquals(ForegroundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // mtu_request is read with a default of false, and the switch turns it on.
        main.findViewById(R.id.mtuState).performClick();
        assertTrue(prefs().getBoolean("mtu_request", false));
    }

    @Test
    public void iconsAreListedAndTheirStatesSentToTheWatch() {
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_icons);
        ShadowLooper.idleMainLooper();

        RecyclerView icons = main.findViewById(R.id.recyclerIcons);
        // At least ten icons are listed, icons.json is written to the files directory, and at
        // least one 0x72 frame reaches the watch.
        assertTrue(icons.getAdapter().getItemCount() >= 10);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "icons.json").exists());
        assertFalse(watch.writtenCommands(0x72).isEmpty());
    }

    @Test
    public void cardsAreListedBySlotAndSyncedToTheWatch() {
        StandInWatch watch = connectWatch();
        Set<String> stored = new HashSet<>();
        // Entries are stored as slot##value; slot 12 lies outside the eight rows, so it must not
        // add a row.
        stored.add("3##https://example.org/card");
        stored.add("12##out of range");
        // commit writes synchronously, so the set is stored before the screen reads it.
        AppHelpers.getSharedPreferences().edit().putStringSet("PREFS_LINKS_QR", stored).commit();
        MainActivity main = openScreen(R.id.navigation_cards);

        RecyclerView cards = main.findViewById(R.id.recyclerCards);
        assertEquals(8, cards.getAdapter().getItemCount());
        main.findViewById(R.id.syncButton).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one 0xA8 frame may carry the link, so the card is not sent twice; new String
        // decodes the frame with the default charset.
        assertEquals(1, watch.writtenCommands(0xA8).stream()
                .filter(frame -> new String(frame).contains("https://example.org/card")).count());
    }

    @Test
    public void cardsShownAgainAfterBackAreNotDoubled() {
        MainActivity main = openScreen(R.id.navigation_cards);
        // Going to another screen and back recreates the cards view; the list must again hold
        // eight rows, not sixteen.
        NavHelper.controller(main).navigate(R.id.navigation_watch);
        ShadowLooper.idleMainLooper();
        NavHelper.controller(main).popBackStack();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = main.findViewById(R.id.recyclerCards);
        assertEquals(8, cards.getAdapter().getItemCount());
    }

    @Test
    public void cameraScreenListensForTheWatchShutterAndTurnsTheWatchCameraOffOnLeaving() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_camera);
        CameraFragment camera = (CameraFragment) shownFragment(main);
        // While the screen is shown, the fragment itself is registered as a bus listener.
        assertTrue(EventBus.listeners.contains(camera));

        // CameraX has no camera implementation under Robolectric, so the shutter event from the
        // watch reaches the screen and takes no photo.
        EventBus.post(new WatchEvent(EventType.CAMERA_ACTION, true, 0, "", null));
        ShadowLooper.idleMainLooper();

        NavHelper.controller(main).popBackStack();
        ShadowLooper.idleMainLooper();
        // Leaving the screen both removes it from the bus and writes a 0x79 frame whose last byte
        // is 0.
        assertFalse(EventBus.listeners.contains(camera));
        assertTrue(watch.writtenCommands(0x79).stream().anyMatch(frame -> frame[frame.length - 1] == 0));
    }
}
