package com.cyrevia.chronos;

import static com.cyrevia.chronos.UploadTest.connectWatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.watchface.EventType;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.receivers.MeasureReceiver;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.widgets.MainWidget;

import events.BluetoothEventListener;
import events.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import watchstub.StandInWatch;

/** What the paired stand-in watch sends reaches the database and the screens opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WatchDataTest {
    /**
     * Robolectric's application, used as the context for preferences, intents, receivers and the
     * database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopService() {
        // Stops the ForegroundService the connection started, so it does not carry into the next
        // test.
        UploadTest.stopService();
    }

    /** Navigates MainActivity to the screen and returns it. */
    private Fragment open(MainActivity main, int destination) {
        // The navigation only takes effect once the main looper runs, hence the one-second idle
        // before the fragment is looked up.
        nav.NavHelper.controller(main).navigate(destination);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The nav host's child fragment manager records the current destination as its primary
        // navigation fragment, which is the screen just navigated to.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Launches MainActivity as a returning user. */
    private MainActivity main() {
        // commit writes synchronously, so both flags are stored before the activity is built and
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // setup drives the activity through create, start and resume; the idle then runs the work
        // those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or a subclass such as EditText.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The scheduled request for the day's data (MeasureReceiver id 58), answered by the watch. */
    private void requestDaysData() {
        // Calls onReceive directly instead of broadcasting, so the receiver runs at once; the
        // two-second idle lets the watch's answer arrive and be handled.
        new MeasureReceiver().onReceive(app, new Intent(app, MeasureReceiver.class).putExtra("id", 58));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void stepsFromTheWatchShowOnTheDashboardAndWidgetAndABatteryReplyLeavesThem() {
        connectWatch();
        // the widget is added to the home screen; it then takes the live values from the bus
        new MainWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Fragment dashboard = open(main(), R.id.navigation_dashboard);

        requestDaysData();
        // The dashboard shows the count with a grouping separator, while the widget field holds
        // the bare number and the database row holds the integer.
        assertEquals("4,321 " + app.getString(R.string.steps), text(dashboard.requireView(), R.id.step));
        assertEquals("4321", MainWidget.stepsText);
        assertEquals(4321, new DbHandler(app).getTodayStats().steps);

        // Sends the same bytes as the command typed in aTypedCommandsReplyShowsInTheReplyBox; the
        // watch's reply must leave the step count on the dashboard and the widget unchanged.
        ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 145, 128, 1), false);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("4,321 " + app.getString(R.string.steps), text(dashboard.requireView(), R.id.step));
        assertEquals("150 " + app.getString(R.string.kcal), text(dashboard.requireView(), R.id.cal));
        assertEquals("4321", MainWidget.stepsText);
        // EventBus.listeners is static, so the widget registered above is removed here; otherwise
        // it would keep receiving events in later tests.
        EventBus.listeners.removeIf(listener -> listener instanceof MainWidget);
    }

    @Test
    public void connectingTheWatchFillsTheStepsAndSleepScreens() {
        StandInWatch watch = StandInWatch.install();
        watch.sleep.add(new int[]{24, 5, 3, 23, 0, 1, 60});
        watch.sleep.add(new int[]{24, 5, 4, 0, 0, 1, 60});
        connectWatch(watch);

        MainActivity main = main();
        // No data request is made here, so the step count shown must come from the connection
        // alone.
        Fragment steps = open(main, R.id.navigation_steps);
        assertEquals("4,321 " + app.getString(R.string.steps), text(steps.requireView(), R.id.step));
        Fragment sleep = open(main, R.id.navigation_sleep);
        assertEquals("04-05-2024", text(sleep.requireView(), R.id.sleepDate));
        assertEquals("2h", text(sleep.requireView(), R.id.sleepTotal));
    }

    @Test
    public void aMeasurementOrMeasureAllOnTheHealthScreenGivesOneRowPerValue() {
        connectWatch();
        MainActivity main = main();
        Fragment health = open(main, R.id.navigation_health);
        // One click starts a single measurement, which yields exactly one heart-rate row of 72
        // bpm.
        health.requireView().findViewById(R.id.measureButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, new DbHandler(app).getHeartRates().size());
        assertEquals("72 bpm", new DbHandler(app).getHeartRates().get(0).value);

        health.requireView().findViewById(R.id.measureButton).performClick(); // stops it
        // Measure-all adds one row of each kind, bringing heart rates to two and spo2 and blood
        // pressure to one each.
        health.requireView().findViewById(R.id.measureAllButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, new DbHandler(app).getHeartRates().size());
        assertEquals(1, new DbHandler(app).getSpo2().size());
        assertEquals(1, new DbHandler(app).getBloodPressures().size());
        open(main, R.id.navigation_dashboard); // leaving the screen hands timed results back to the service
    }

    @Test
    public void theWatchShutterReachesTheCameraListeners() {
        StandInWatch watch = connectWatch();
        // the camera screen listens on the bus for CAMERA_ACTION
        List<EventType> seen = new ArrayList<>();
        BluetoothEventListener listener = new BluetoothEventListener() {
            @Override
            public void onEvent(WatchEvent event) {
                seen.add(event.type);
            }
        };
        EventBus.addListener(listener);
        watch.notifyPhone(WatchUtilsKt.toByteArray(171, 0, 4, 255, 121, 128, 1));
        ShadowLooper.idleMainLooper();
        // Removed before the assertion so that a failing check does not leave the listener on the
        // static bus.
        EventBus.removeListener(listener);
        assertTrue(seen.contains(EventType.CAMERA_ACTION));
    }

    @Test
    public void aTypedCommandsReplyShowsInTheReplyBox() {
        StandInWatch watch = connectWatch();
        // 64 is 0x40, the last byte expected in the reply below.
        watch.batteryLevel = 64;
        View root = open(main(), R.id.navigation_commands).requireView();
        ((EditText) root.findViewById(R.id.commandText)).setText("ab0004ff918001");
        // The typed hex holds the bytes 171, 0, 4, 255, 145, 128, 1, the same ones the first test
        // sends.
        root.findViewById(R.id.sendButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The reply is shown as uppercase dash-separated hex in brackets; contains leaves room for
        // other text in the box.
        assertTrue(text(root, R.id.receivedText).contains("[AB-00-05-FF-91-80-00-40]"));
    }
}
