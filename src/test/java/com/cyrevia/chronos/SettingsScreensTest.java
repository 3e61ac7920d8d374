package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chronos.support.DbHandler;

import com.cyrevia.chronos.fragments.AboutFragment;
import com.cyrevia.chronos.fragments.CommandsFragment;
import com.cyrevia.chronos.fragments.DiagnosticsFragment;
import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.fragments.SettingsFragment;
import com.cyrevia.chronos.fragments.TextFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import watchstub.StandInWatch;

/** The settings-type screens reached from MainActivity's navigation: what they show, store and send. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Set only by connectWatch. JUnit makes a new instance for each test, so this field is null in
     * any test that never connects a watch.
     */
    private ServiceController<ForegroundService> service;

    /**
     * Runs after every test, whether it passed or failed, so a service started by one test does
     * not keep running into the next.
     */
    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * The app's default preferences store. The screens read and write this store, so tests seed
     * values here before a screen opens and check them after a click.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Launches MainActivity as a returning user and navigates to the screen. */
    private static MainActivity open(int destination) {
        // These two values mark a returning user, as StartTest does. commit writes them
        // synchronously, so they are in place before the activity is built.
        prefs().edit().putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting, so that work is done before navigate
        // is called.
        ShadowLooper.idleMainLooper();
        nav.NavHelper.controller(main).navigate(destination);
        // Lets the navigation's fragment transaction finish, so current returns the new
        // destination's fragment and not the start screen's.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * The nav host keeps the shown destination as the primary navigation fragment of its child
     * manager. Callers cast it to the screen they navigated to, so a wrong destination fails with
     * a ClassCastException.
     */
    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Idles the main looper until the condition holds (screens that load on their own thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms real time, about 5 seconds. Each round idles the main looper
        // so results posted back from the loading thread reach the views. The final assertTrue
        // fails the test if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Connects the foreground service to the paired stand-in watch. */
    private StandInWatch connectWatch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        StandInWatch watch = StandInWatch.install();
        prefs().edit().putString("pref_remote_mac_address", watch.device.getAddress()).commit();
        // startCommand(0, 1) delivers a start with no flags and start id 1.
        service = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        // Advances the paused main looper's clock by five seconds and runs every task due within
        // that time, so delayed connection steps finish before the test goes on.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return watch;
    }

    @Test
    public void notificationsSedentaryToggleIsSavedAndSentToTheWatch() {
        StandInWatch watch = connectWatch();
        MainActivity main = open(R.id.navigation_notifications);
        NotificationsFragment fragment = (NotificationsFragment) current(main);
        // the default sedentary row 22:00-07:00 is shown, switched off
        assertEquals("22:00", fragment.binding.labelFour.getText().toString());
        assertFalse(fragment.binding.switchTwo.isOn());

        // Idling after the click runs the work the switch posted to store the row and send it.
        fragment.binding.switchTwo.performClick();
        ShadowLooper.idleMainLooper();
        // After the switch is turned on, the stored reminder 2 holds 1 at index 5, and the test
        // reads that value as the row's on state.
        assertEquals(1, (int) new DbHandler(main).getReminder(2).get(5));
        // 0x7D (the sedentary command, as at connect): on, from 22:00 to 07:00
        List<byte[]> sent = watch.writtenCommands(0x7D);
        // Only the last 0x7D frame is checked, because the connection also writes one and only the
        // latest frame reflects the click.
        byte[] frame = sent.get(sent.size() - 1);
        assertEquals(1, frame[6]);
        assertEquals(22, frame[7]);
        assertEquals(7, frame[9]);
    }

    @Test
    public void settingsShowTheStoredLanguageAndStoreTheChosenTheme() {
        // The language is stored before the screen opens, so the label is filled from preferences
        // when the screen is created and shows the language's own name.
        prefs().edit().putString("app_language", "de").commit();
        MainActivity main = open(R.id.navigation_settings);
        SettingsFragment fragment = (SettingsFragment) current(main);
        assertEquals("Deutsch", fragment.binding.appLanguageText.getText().toString());

        ToggleSwitch theme = fragment.binding.themeType;
        // Clicks the third segment, index 2, of the theme switch. The expected results are
        // theme_type 2 and the process-wide night mode forced on at once.
        theme.getChildAt(2).performClick();
        assertEquals(2, prefs().getInt("theme_type", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsVersionAndSupportersAndOpensItsLinks() {
        MainActivity main = open(R.id.navigation_about);
        AboutFragment fragment = (AboutFragment) current(main);
        View root = fragment.getView();
        assertEquals("v3.7.6 (51)", ((TextView) root.findViewById(R.id.versionInfo)).getText().toString());
        RecyclerView supporters = root.findViewById(R.id.supporterRecycler);
        // The adapter count is read without a layout pass, so it counts the supporter entries
        // given to the adapter, not rows drawn.
        assertEquals(3, supporters.getAdapter().getItemCount());

        root.findViewById(R.id.paypalView).performClick();
        // getNextStartedActivity removes each intent as it returns it, so this call sees the
        // PayPal link's intent and the later call sees the translation link's.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://donate.example/pay", opened.getDataString());
        root.findViewById(R.id.translationView).performClick();
        assertEquals("https://code.example/readme#translate", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void textScreenShowsTheEulaFromRaw() throws Exception {
        prefs().edit().putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A bare View that carries only the id eulaView is enough, because MainActivity.onClick is
        // expected to choose its action from the view id alone and open TextFragment.
        View row = new View(main);
        row.setId(R.id.eulaView);
        main.onClick(row);
        ShadowLooper.idleMainLooper();
        TextFragment fragment = (TextFragment) current(main);
        // The agreement is loaded off the main thread, so await polls until its heading appears.
        // The loader must be hidden once the text is shown.
        await(() -> fragment.binding.aboutText.getText().toString().contains("End user licence agreement"));
        assertEquals(View.GONE, fragment.binding.loader.getVisibility());
    }

    @Test
    public void diagnosticsListsTodaysLogsFromTheDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The event is stamped with the current time, so it falls on today. The list is expected
        // to hold exactly this one row.
        new DbHandler(context).insertEvent(Calendar.getInstance(), 3, "watch connected");
        MainActivity main = open(R.id.navigation_logging);
        DiagnosticsFragment fragment = (DiagnosticsFragment) current(main);
        RecyclerView list = fragment.getView().findViewById(R.id.errorRecycler);
        // The adapter is set only once loading ends, so the null check and the count are polled
        // together.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(context.getString(R.string.today), ((TextView) fragment.binding.generatorType).getText().toString());
    }

    @Test
    public void iotRemoteTouchSwitchShowsThePadAndIsStoredAndNoKeyIsGranted() {
        MainActivity main = open(R.id.navigation_iot);
        IotFragment fragment = (IotFragment) current(main);
        // the server's settings/navigation (false in the stand-in's data) grants no universal key
        LabeledSwitch key = (LabeledSwitch) fragment.binding.startedAt;
        assertFalse(key.isEnabled());
        assertFalse(key.isOn());
        View pad = (View) fragment.binding.device;
        assertEquals(View.GONE, pad.getVisibility());

        ((LabeledSwitch) fragment.binding.endedAt).performClick();
        // Tapping the remote-touch switch shows the pad and stores the state at once, with no idle
        // needed.
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertTrue(prefs().getBoolean("remote_touch_state", false));
    }

    @Test
    public void commandTypedIsSentToTheWatch() {
        StandInWatch watch = connectWatch();
        MainActivity main = open(R.id.navigation_commands);
        CommandsFragment fragment = (CommandsFragment) current(main);
        View root = fragment.getView();
        // Counted before sending because connecting may already have written 0x91 commands; only
        // the increase is checked.
        int batteryRequests = watch.writtenCommands(0x91).size();
        ((EditText) root.findViewById(R.id.commandText)).setText("ab0004ff918001");
        root.findViewById(R.id.sendButton).performClick();
        // Two seconds of looper time let the send finish and the result toast appear.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Exactly one more 0x91 write means the typed hex line went out as a single command.
        assertEquals(batteryRequests + 1, watch.writtenCommands(0x91).size());
        assertEquals(main.getString(R.string.command_send_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void severalCommandLinesGoOutOneSecondApartWithoutHoldingTheScreen() {
        StandInWatch watch = connectWatch();
        MainActivity main = open(R.id.navigation_commands);
        View root = current(main).getView();
        int batteryRequests = watch.writtenCommands(0x91).size();
        ((EditText) root.findViewById(R.id.commandText)).setText("ab0004ff918001\nab0004ff918001");
        root.findViewById(R.id.sendButton).performClick();
        // idleMainLooper without a duration runs only the tasks due now. The first line goes out
        // at once and the second waits on a delayed task, so the click returns without blocking
        // the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals(batteryRequests + 1, watch.writtenCommands(0x91).size());

        // Advancing two seconds passes the one-second gap and releases the second line. The
        // success toast follows it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(batteryRequests + 2, watch.writtenCommands(0x91).size());
        assertEquals(main.getString(R.string.command_send_ok), ShadowToast.getTextOfLatestToast());
    }
}
