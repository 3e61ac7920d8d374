/*
 * Robolectric tests of MainActivity: bottom navigation, rows that open other screens, how the
 * connection and battery state is shown, and reactions to EventBus posts. start() clears listeners
 * on the bus, marks setup as done, builds the activity and keeps its controller, which tests use
 * to pause and resume and tearDown uses to destroy it. ForegroundService.watchState is static and
 * can be read by later tests, so tearDown resets enabled, level and running after each test.
 * currentScreen() reads the navigation controller's current destination id.
 */
package com.cyrevia.chronos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;

import com.cyrevia.chronos.fragments.TextFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.db.williamchart.view.DonutChartView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.watchface.EventType;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;
import events.EventBus;
import app.chronos.callbacks.LambdaBlock;
import nav.NavHelper;

/** MainActivity: bottom navigation, its onClick routes, service and battery state, event-bus events. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Stays null until start() runs; tearDown checks this before it destroys the activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // listeners left on the bus by activities of earlier tests must not take this test's events
        EventBus.listeners.clear();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // setup() takes the activity through create, start and resume, and the idle after it runs
        // the work those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @After
    public void tearDown() {
        // The service state is static, so values a test sets here would still be there for the
        // next test unless they are reset.
        WatchConfig watch = (WatchConfig) ForegroundService.watchState.value;
        watch.enabled = false;
        watch.level = 0;
        ForegroundService.watchState.running = false;
        if (controller != null) {
            // Destroying the activity also takes it off the screen so the next test starts with a
            // new one.
            controller.pause().stop().destroy();
        }
    }

    private static int currentScreen(MainActivity main) {
        return NavHelper.controller(main).getCurrentDestination().getId();
    }

    @Test
    public void bottomNavigationSwitchesScreens() {
        MainActivity main = start();
        BottomNavigationView nav = main.findViewById(R.id.navView);
        // Each tab id is also the id of its bar item view, so findViewById() finds the item to
        // click.
        int[] tabs = {R.id.navigation_watch, R.id.navigation_settings, R.id.navigation_user,
                R.id.navigation_notifications, R.id.navigation_dashboard};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(tab, currentScreen(main));
            // Checking both the destination and the selected item shows that the screen and the
            // bar change together.
            assertEquals(tab, nav.getSelectedItemId());
        }
    }

    @Test
    public void rowsOfTheWatchAndSettingsScreensOpenTheirScreens() {
        MainActivity main = start();
        NavController nav = NavHelper.controller(main);
        main.findViewById(R.id.navigation_watch).performClick();
        ShadowLooper.idleMainLooper();
        // Each row press is followed by idling the looper, because the navigation runs from posted
        // work.
        main.findViewById(R.id.measureView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_measure, currentScreen(main));
        main.findViewById(R.id.back).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_watch, currentScreen(main));
        // dials open only once the dial program is installed on the watch; until then a dialog tells so
        main.findViewById(R.id.dialsView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_watch, currentScreen(main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        main.findViewById(R.id.navigation_settings).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.termsView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_text, currentScreen(main));
        // The text screen reads which page to show from the static pageType set when the row was
        // pressed.
        assertEquals(LambdaBlock.TERMS_VIEW, MainActivity.pageType);
        // Going back to settings makes its about row findable again.
        nav.popBackStack();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.aboutView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_about, currentScreen(main));
        // About's setup row starts the setup wizard again
        main.findViewById(R.id.setupView).performClick();
        assertEquals(SetupActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceAndBatteryStateAreShownFromTheServiceState() {
        WatchConfig watch = (WatchConfig) ForegroundService.watchState.value;
        // The state is set before start() so the activity reads it while being created.
        watch.enabled = true;
        watch.level = 8;
        ForegroundService.watchState.running = true;
        MainActivity main = start();
        // 2131231177 is the connected icon the code sets
        ImageView icon = main.findViewById(R.id.connectionIcon);
        assertEquals(2131231177, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.donutCharge).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        // a level of 10 or less paints the battery donut red
        assertArrayEquals(new int[]{Color.parseColor("#ff432e")}, ((DonutChartView) main.findViewById(R.id.donutCharge)).getDonutColors());

        watch.enabled = false;
        // Pausing and resuming makes the activity read the state again, now with enabled off.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2131230963, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, main.findViewById(R.id.donutCharge).getVisibility());
    }

    @Test
    public void eventBusEventsUpdateTheScreenAndShowDialogs() {
        MainActivity main = start();
        // the watch's battery event: 1042 is charging (1) at 42 %, shown in green
        EventBus.post(new WatchEvent(EventType.EVENT_WATCH_BATTERY, true, 1042, "Watch Battery", null));
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xFF00FF00}, ((DonutChartView) main.findViewById(R.id.donutCharge)).getDonutColors());

        // An alert event is expected to show a dialog with the event's text as its message and the
        // warning string as its title.
        EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 3, "Watch storage is full", null));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Watch storage is full", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(R.string.warning_text), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void watchInformationPageReadsTheVersionBytesUnsigned() {
        // the watch's status block as the service stores it, with bracelet version byte 0x80
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("identifier", "AB-00-11-FF-92-80-01-05-00-00-80-00-00-00-00-00-00-00-01-00").commit();
        MainActivity main = start();
        // Pressing the connected view opens a dialog; its cancel button leads on to the text
        // screen with the watch details.
        main.findViewById(R.id.watchConnected).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_text, currentScreen(main));
        // The page is HTML with a line break per item; 128 shows the byte was read unsigned, not
        // as −128.
        assertTrue(TextFragment.pendingText.contains("Bracelet version number: 128<br>"));
    }
}
