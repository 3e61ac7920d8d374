/*
 * Robolectric tests that seed the app database through DbHandler, open MainActivity as a returning
 * user, move to one health screen and check what it shows or saves. open() marks the intro and
 * setup as done, builds the activity, navigates, and lets the main looper run before returning the
 * screen's fragment. text(), texts() and dialogView() read results from a view by id, from a whole
 * view tree, or from the latest dialog. Date parts are passed as year minus 2000, month from 1,
 * then day and hour. Dashboard tests build these from today() so the current day has data; the
 * other tests use 3 May 2024 and expect dates as day-month-year.
 */
package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chronos.support.DbHandler;
import app.watchface.ReminderData;
import app.watchface.SleepRecord;

import com.cyrevia.chronos.fragments.StepsFragment;
import com.cyrevia.chronos.receivers.MeasureReceiver;
import com.cyrevia.chronos.utils.WheelView;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.BloodPressureRecord;
import models.HeartRateRecord;
import models.Spo2Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The health screens reached from MainActivity: what they show from the database and what they store. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {
    /**
     * Robolectric's application context, used for preferences, resources, the database and system
     * services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created with each test instance; the tests below insert their rows through it before opening
     * a screen.
     */
    private final DbHandler db = new DbHandler(context);

    /** Opens MainActivity as a returning user and navigates to the screen; returns the screen's fragment. */
    private Fragment open(int destination) {
        // commit() writes synchronously, so the activity built on the next line already sees intro
        // version 2 and setup complete.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup() posted, so the navigation controller is ready before
        // navigate() is called.
        ShadowLooper.idleMainLooper();
        nav.NavHelper.controller(main).navigate(destination);
        // Moves the looper clock forward by one second and runs what is due, so delayed navigation
        // and loading work has finished before the fragment is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The screen shown inside the nav host is the child fragment manager's primary navigation
        // fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * requireView() throws if the fragment has no view yet, and the cast fails if the id is not a
     * TextView.
     */
    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** Every text shown in the view tree, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * getLatestDialog() is the dialog created most recently; the assertion fails if it has already
     * been dismissed.
     */
    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /**
     * Calendar.MONTH counts from 0, so 3 May 2024 gives {24, 5, 3}, matching the argument order of
     * the insert calls.
     */
    private static int[] today() {
        Calendar now = Calendar.getInstance();
        return new int[]{now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void dashboardShowsTodaysStepsCaloriesAndOxygen() {
        int[] d = today();
        // Both rows share the same day and hour; the dashboard is expected to show the second
        // row's 2,345 and 96, not the sum 3,545.
        db.insertSteps(d[0], d[1], d[2], 0, 1200, 40, "AA:BB");
        db.insertSteps(d[0], d[1], d[2], 0, 2345, 96, "AA:BB");
        db.insertSpo2(new Spo2Record(d[0], d[1], d[2], 0, 6, 97, 0, "AA:BB"));

        Fragment dashboard = open(R.id.navigation_dashboard);
        assertEquals("2,345 " + context.getString(R.string.steps), text(dashboard, R.id.step));
        assertEquals("96 " + context.getString(R.string.kcal), text(dashboard, R.id.cal));
        assertEquals("97 %", text(dashboard, R.id.oxygenText));
    }

    @Test
    public void dashboardAveragesBatteryUseWhenChargingFollowsTheFirstReading() {
        String mac = "AA:BB:CC:DD:EE:FF";
        // The battery rows below are stored under the same address that is saved here as the
        // watch's address.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_remote_mac_address", mac).putBoolean("service_disabled", true).commit();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MAY, 3, 8, 0, 0);
        db.insertBattery(mac, 80, day.getTimeInMillis());
        // charged right after the first reading, then 90 % down to 60 % in 3 hours
        day.set(Calendar.HOUR_OF_DAY, 9);
        db.insertBattery(mac, 90, day.getTimeInMillis());
        day.set(Calendar.HOUR_OF_DAY, 12);
        db.insertBattery(mac, 60, day.getTimeInMillis());

        Fragment dashboard = open(R.id.navigation_dashboard);
        // The expected 240 equals the 30-point drop over 3 hours scaled to 24 hours (30 / 3 × 24).
        // The 80 reading before the charge is not part of it.
        assertEquals(String.format("%.2f%%", 240f), text(dashboard, R.id.averageUsage));
    }

    @Test
    public void healthListsHeartPressureAndOxygenReadings() {
        db.insertHeartRate(new HeartRateRecord(24, 5, 3, 8, 0, 72, 0, "AA:BB"));
        db.insertBloodPressure(new BloodPressureRecord(24, 5, 3, 8, 5, 121, 79, 0, "AA:BB"));
        db.insertSpo2(new Spo2Record(24, 5, 3, 8, 10, 98, 0, "AA:BB"));

        Fragment health = open(R.id.navigation_health);
        RecyclerView list = health.requireView().findViewById(R.id.recyclerHealthList);
        // Heart rate is the list's first view, so no toggle is needed before this check.
        assertTrue(texts(list).contains("72 bpm"));
        ToggleSwitch select = health.requireView().findViewById(R.id.viewSelect);
        // Toggle children 1 and 2 switch the list to pressure and oxygen. Each click is followed
        // by looper time so the list has been rebuilt before it is read.
        select.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(texts(list).contains("121/79 mmHg"));
        select.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(texts(list).contains("98%"));
        // Shows that the oxygen list replaces the heart rows rather than being added to them.
        assertFalse(texts(list).contains("72 bpm"));
    }

    @Test
    public void stepsShowsADayPerHourAndAMonthPerDay() {
        // Readings are running totals for the day: 1500 by hour 8, then 4000 by hour 10.
        db.insertSteps(24, 5, 3, 8, 1500, 50, "AA:BB");
        db.insertSteps(24, 5, 3, 10, 4000, 130, "AA:BB");

        StepsFragment steps = (StepsFragment) open(R.id.navigation_steps);
        // one entry per hour, holding what was added in that hour
        assertEquals(2, steps.entries.size());
        // Entry order is not asserted, so min and max pick out the hour values 1500 and 4000 −
        // 1500 = 2500.
        int first = steps.entries.get(0).steps, second = steps.entries.get(1).steps;
        assertEquals(1500, Math.min(first, second));
        assertEquals(2500, Math.max(first, second));
        // The day's totals are the last running totals, 4,000 steps and 130 kcal.
        assertEquals("4,000 " + context.getString(R.string.steps), text(steps, R.id.step));
        assertEquals("130 " + context.getString(R.string.kcal), text(steps, R.id.cal));
        assertEquals("03-05-2024", text(steps, R.id.textDate));

        // the month view: one entry per day
        db.insertSteps(24, 5, 4, 9, 700, 20, "AA:BB");
        ((ToggleSwitch) steps.requireView().findViewById(R.id.viewSelect)).getChildAt(2).performClick();
        // The two entries are the days 3 and 4 May, and the month total 4,700 is 4,000 + 700. No
        // looper time is given, so the month view must be rebuilt inside the click.
        assertEquals(2, steps.entries.size());
        assertEquals("4,700 " + context.getString(R.string.steps), text(steps, R.id.step));
    }

    @Test
    public void sleepShowsTheLastNightAndTheArrowsWalkTheNights() {
        // The 23:00 records are expected under the next day's date: 2 May shows as 03-05-2024, and
        // 3 May joins the 4 May records as 04-05-2024.
        db.insertSleep(new SleepRecord(24, 5, 2, 23, 0, 1, 30, "0"));
        db.insertSleep(new SleepRecord(24, 5, 3, 23, 0, 1, 60, "0"));
        db.insertSleep(new SleepRecord(24, 5, 4, 0, 0, 2, 15, "0"));
        db.insertSleep(new SleepRecord(24, 5, 4, 0, 15, 0, 120, "0"));

        Fragment sleep = open(R.id.navigation_sleep);
        View older = sleep.requireView().findViewById(R.id.buttonPrev), newer = sleep.requireView().findViewById(R.id.buttonNext);
        assertEquals("04-05-2024", text(sleep, R.id.sleepDate));
        // 3h is 60 + 120 minutes; the 15-minute record shows up on the awake line instead.
        assertEquals("3h", text(sleep, R.id.sleepTotal));
        assertTrue(text(sleep, R.id.sleepAwake).endsWith("15m"));
        // The latest night opens first, so there is nothing newer and the next arrow is hidden.
        assertEquals(View.INVISIBLE, newer.getVisibility());

        // "<" reaches the oldest night and hides; ">" comes back to the latest and hides
        older.performClick();
        // Only two nights exist, so one step back reaches the oldest and hides the previous arrow.
        assertEquals("03-05-2024", text(sleep, R.id.sleepDate));
        assertEquals(View.INVISIBLE, older.getVisibility());
        assertEquals(View.VISIBLE, newer.getVisibility());
        newer.performClick();
        assertEquals("04-05-2024", text(sleep, R.id.sleepDate));
        assertEquals(View.VISIBLE, older.getVisibility());
        assertEquals(View.INVISIBLE, newer.getVisibility());
    }

    @Test
    public void sleepTotalStaysTheSameAfterWalkingTheNights() {
        db.insertSleep(new SleepRecord(24, 5, 2, 23, 0, 1, 30, "0"));
        db.insertSleep(new SleepRecord(24, 5, 3, 23, 0, 1, 60, "0"));
        db.insertSleep(new SleepRecord(24, 5, 4, 0, 0, 1, 60, "0"));

        Fragment sleep = open(R.id.navigation_sleep);
        // The night of 04-05-2024 joins the 60-minute 23:00 record with the 60-minute midnight
        // record, giving 2h.
        assertEquals("2h", text(sleep, R.id.sleepTotal));
        // showing a night again does not add its joined records up once more
        sleep.requireView().findViewById(R.id.buttonPrev).performClick();
        sleep.requireView().findViewById(R.id.buttonNext).performClick();
        assertEquals("2h", text(sleep, R.id.sleepTotal));
    }

    @Test
    public void measureScheduleIsSavedAndItsAlarmsSet() {
        Fragment measure = open(R.id.navigation_measure);
        ToggleSwitch type = measure.requireView().findViewById(R.id.measureType);
        // Toggle child 2 turns scheduled measuring on, which saves the flag and sets the alarms at
        // once.
        type.getChildAt(2).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertTrue(prefs.getBoolean("scheduled_measure", false));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // 0:00 to 23:00 every 2 hours
        assertEquals(12, alarms.getScheduledAlarms().size());

        // Tapping the interval row opens a wheel dialog; index 1 is expected to save 3 hours to
        // preferences and to the screen label.
        measure.requireView().findViewById(R.id.interval).performClick();
        ((WheelView) dialogView(R.id.wheel_view)).setSelection(1);
        dialogView(R.id.saveButton).performClick();
        assertEquals(3, prefs.getInt("measure_interval", 0));
        assertEquals("3 " + context.getString(R.string.hours), text(measure, R.id.textInterval));
    }

    @Test
    public void userStepTargetIsSavedToTheDatabase() {
        Fragment user = open(R.id.navigation_user);
        user.requireView().findViewById(R.id.targetSteps).performClick();
        // targets run from 4000 in steps of 1000
        ((WheelView) dialogView(R.id.wheel_view)).setSelection(8);
        dialogView(R.id.saveButton).performClick();
        // A fresh DbHandler reads the target back from the database, so the check does not depend
        // on the screen's own copy.
        assertEquals(12000, new DbHandler(context).getUserData().top);
        // The label has no grouping separator and ends in a space, unlike the step counts on the
        // dashboard.
        assertEquals("12000 ", text(user, R.id.targetStepsText));
    }

    @Test
    public void reminderIsSavedAndScheduled() {
        Fragment reminders = open(R.id.navigation_reminders);
        // Tapping the title opens the reminder dialog; the text, the enable switch and save are
        // then used in that order.
        reminders.requireView().findViewById(R.id.reminderTitle).performClick();
        ((EditText) dialogView(R.id.watchText)).setText("Pills");
        dialogView(R.id.enableSwitch).performClick();
        dialogView(R.id.saveButton).performClick();

        ReminderData saved = new DbHandler(context).getReminders().get(0);
        assertEquals("Pills", saved.text);
        assertTrue(saved.enabled);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The reminder's alarm is expected to be the next scheduled one.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm's PendingIntent keeps the intent that will be sent, so its target and extras
        // can be checked.
        android.content.Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MeasureReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm carries the reminder's database id plus 30.
        assertEquals(30 + saved.id, fired.getIntExtra("id", -1));
        assertEquals("Pills", fired.getStringExtra("text"));
    }
}
