package com.cyrevia.chronos;

import static com.cyrevia.chronos.UploadTest.connectWatch;
import static com.cyrevia.chronos.UploadTest.openScreen;
import static com.cyrevia.chronos.UploadTest.row;
import static com.cyrevia.chronos.UploadTest.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.WheelView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import watchstub.StandInWatch;

/** Choices made on the screens, from MainActivity, reach the paired stand-in watch and the service. */
@RunWith(RobolectricTestRunner.class)
public class ScreenChoicesTest {

    @After
    public void stopService() {
        UploadTest.stopService();
        ForegroundService.capitalize = false;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Picker dialogs open one at a time, so the latest dialog is the one just opened by the click
     * before.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void alarmSwitchSendsTheAlarmToTheWatch() {
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_reminders);
        RecyclerView alarms = main.findViewById(R.id.recyclerAlarmList);
        // The first alarm row's switch is turned on.
        row(alarms, 0).findViewById(R.id.itemSwitch).performClick();

        // 0x73: alarm 0 switched on
        byte[] frame = watch.writtenCommands(0x73).get(0);
        assertEquals(0, frame[6]);
        assertEquals(1, frame[7]);
    }

    @Test
    public void profileGoalAndStepLengthAreSentAndTheAgePickerCloses() {
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_user);
        main.findViewById(R.id.targetSteps).performClick();
        ((WheelView) dialogView(R.id.wheel_view)).setSelection(8);
        dialogView(R.id.saveButton).performClick();
        main.findViewById(R.id.stepLengthSelect).performClick();
        // lengths run from 20 cm
        ((WheelView) dialogView(R.id.wheel_view)).setSelection(45);
        dialogView(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        List<byte[]> sent = watch.writtenCommands(0x74);
        // Each save may send a profile frame, so the last 0x74 frame is the one holding both
        // choices.
        byte[] frame = sent.get(sent.size() - 1);
        assertEquals(65, frame[6]);
        assertEquals(12, frame[11]);
        assertEquals(0, frame[12]);

        main.findViewById(R.id.ageSelect).performClick();
        Dialog age = ShadowDialog.getLatestDialog();
        // Saving without changing the wheels must still close the age dialog.
        age.findViewById(R.id.saveButton).performClick();
        assertFalse(age.isShowing());
    }

    @Test
    public void weightPickedInPoundsIsShownAsPicked() {
        // pounds are the default unit
        MainActivity main = openScreen(R.id.navigation_user);
        main.findViewById(R.id.weightSelect).performClick();
        WheelView wheel = (WheelView) dialogView(R.id.wheel_view);
        // Index 0 is the lightest weight on the pound wheel, shown as 66 lbs.
        wheel.setSelection(0);
        dialogView(R.id.saveButton).performClick();

        assertEquals("66 lbs", text(main, R.id.weightText));
    }

    @Test
    public void birthMonthPickedGivesTheAge() {
        MainActivity main = openScreen(R.id.navigation_user);
        main.findViewById(R.id.ageSelect).performClick();
        // years count down from 13 years ago, months run from 1: this month 15 years ago
        ((WheelView) dialogView(R.id.yearWheel)).setSelection(2);
        ((WheelView) dialogView(R.id.monthWheel)).setSelection(Calendar.getInstance().get(Calendar.MONTH));
        dialogView(R.id.saveButton).performClick();

        assertEquals("15 " + main.getString(R.string.years), text(main, R.id.ageText));
    }

    @Test
    public void unitsChosenOnTheWatchScreenShowInTheProfileAndReachTheWatch() {
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_watch);
        ToggleSwitch units = main.findViewById(R.id.unitsType);
        // Child 1 of the toggle is expected to be the metric option, checked by its label before
        // it is clicked.
        TextView metric = (TextView) units.getChildAt(1);
        assertEquals(main.getString(R.string.wf_metric), metric.getText().toString());
        metric.performClick();

        assertTrue(prefs().getBoolean("units", false));
        assertEquals(1, ForegroundService.units);
        List<byte[]> unitFrames = watch.writtenCommands(0x74);
        // Byte 6 of the last 0x74 frame is expected to be 1 after the metric choice.
        assertEquals(1, unitFrames.get(unitFrames.size() - 1)[6]);
        MainActivity user = openScreen(R.id.navigation_user);
        // The same preference switches the profile screen to centimetres.
        assertTrue(text(user, R.id.heightText).endsWith(user.getString(R.string.cm)));
    }

    @Test
    public void advancedCapitalLettersReachTheServiceAndTheScheduleReadsStartToEnd() {
        MainActivity main = openScreen(R.id.navigation_advanced);
        TextView start = main.findViewById(R.id.offTimeText);
        // The first child of the start time text's parent is expected to be the "start" label, so
        // the schedule reads start before end.
        TextView startLabel = (TextView) ((ViewGroup) start.getParent()).getChildAt(0);
        assertEquals(main.getString(R.string.start_time), startLabel.getText().toString());
        main.findViewById(R.id.capsState).performClick();
        assertTrue(prefs().getBoolean("capitalize", false));

        // a new start of the service loads the stored choice
        ForegroundService.capitalize = false;
        StandInWatch watch = connectWatch();
        assertTrue(ForegroundService.capitalize);
        MainActivity notifications = openScreen(R.id.navigation_notifications);
        NotificationsFragment fragment = (NotificationsFragment) shownFragment(notifications);
        fragment.binding.inputField.setText("Hello watch");
        // The ninth row sends the typed text to the watch, and the idled second lets the frame be
        // written.
        fragment.binding.rowNine.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(watch.writtenCommands(0x72).stream()
                .anyMatch(frame -> new String(frame, StandardCharsets.UTF_8).contains("HELLO WATCH")));
    }

    @Test
    public void editorUploadWritesTheStartFrameBeforeTheFace() {
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_editor);
        main.findViewById(R.id.buttonUpload).performClick();
        dialogView(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        int startFrame = -1;
        int firstBlock = -1;
        for (int i = 0; i < watch.written.size(); i++) {
            byte[] frame = watch.written.get(i);
            // The first frame starting with 0xAB whose byte 4 is 0x87 is taken as the start frame,
            // and the first frame starting with 0xCA as the first face block.
            if (startFrame < 0 && (frame[0] & 0xff) == 0xAB && (frame[4] & 0xff) == 0x87) {
                startFrame = i;
            }
            if (firstBlock < 0 && (frame[0] & 0xff) == 0xCA) {
                firstBlock = i;
            }
        }
        assertTrue(startFrame >= 0);
        // If no 0xCA frame was written, firstBlock stays -1 and this check fails, so the test also
        // requires that face data was sent.
        assertTrue(startFrame < firstBlock);
    }
}
