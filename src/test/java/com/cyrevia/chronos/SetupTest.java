package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import watchstub.StandInWatch;

/** First run: LaunchActivity's permission list, legal dialogs and icons, dial links, and the setup wizard. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    /**
     * The default preferences store. LaunchActivity and the wizard read the user's state from it,
     * and the wizard writes each page's choice into it.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Both legal dialogs are expected to put their text in a view with id textView. A dialog
     * without that view fails here with a NullPointerException.
     */
    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void newUserAcceptsPermissionsAndLegalTextsAndGoesOnToSetup() {
        Context context = RuntimeEnvironment.getApplication();
        // German and theme_type 1 are stored before the launch, so the checks below show that
        // LaunchActivity applies both when it is created.
        prefs().edit().putString("app_language", "de").putInt("theme_type", 1).commit();

        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        assertEquals("de", launch.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // theme_type 1 gives follow-system night mode; in SettingsScreensTest, value 2 forces
        // night mode on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // the bundled icons are unpacked on the first run
        File files = context.getFilesDir();
        // A file length above zero shows the icon's content was copied, not just an empty file
        // created. icons.json and a non-empty set of allowed packages are also expected after the
        // first launch.
        assertTrue(new File(files, "icons/whatsapp.png").length() > 0);
        assertTrue(new File(files, "icons.json").exists());
        assertFalse(prefs().getStringSet("PREFS_KEY_ALLOWED_PACKAGES", Collections.emptySet()).isEmpty());

        // The legal panel appears after a delay, so two seconds of looper time are run before it
        // is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, launch.findViewById(R.id.legalView).getVisibility());
        launch.findViewById(R.id.policyText).performClick();
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Privacy policy"));
        launch.findViewById(R.id.eulaText).performClick();
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("licence agreement"));

        // continuing needs the accept box; then the permission list shows
        View next = launch.findViewById(R.id.okayButton);
        // The first press, made without the accept box ticked, must leave the permission list
        // hidden.
        next.performClick();
        assertEquals(View.GONE, launch.findViewById(R.id.permissionView).getVisibility());
        ((CheckBox) launch.findViewById(R.id.acceptCheck)).setChecked(true);
        next.performClick();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.permissionView).getVisibility());
        RecyclerView list = launch.findViewById(R.id.recyclerPermission);
        // Six permission rows are expected in the list.
        assertEquals(6, list.getAdapter().getItemCount());

        // the disclaimer must be read (its OK pressed) before the next press leaves for SetupActivity
        next.performClick();
        // getLatestDialog returns the dialog shown by the press just made, here the disclaimer.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        // Nothing has been started yet, because this press only showed the disclaimer.
        assertNull(shadowOf(launch).getNextStartedActivity());
        disclaimer.findViewById(R.id.okayAction).performClick();
        // Once the disclaimer's OK has been pressed, the same button leaves for the wizard and
        // records intro version 2, the value the returning-user checks elsewhere use.
        next.performClick();
        Intent started = shadowOf(launch).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, prefs().getInt("intro_version", 0));
        controller.pause().stop().destroy();
        // The default night mode is static state that outlives this activity, so it is set back
        // and later tests do not start in follow-system mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Launches LaunchActivity as if it were opened from a VIEW link, returns the first activity
     * intent it started (or null if it started none), and destroys the activity so that each call
     * starts fresh.
     */
    private static Intent launchWith(String link) {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy();
        return next;
    }

    @Test
    public void dialShareLinksFromTheNamedHostsAreCarriedToTheMainScreen() {
        // The returning-user state means the link is routed to MainActivity and not into the
        // intro.
        prefs().edit().putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // Worked example: the query values abc123, v1 and 7 each become a string extra named
        // share, view and id, and the open extra is set to true.
        Intent next = launchWith("https://dials.example/dials?share=abc123&view=v1&id=7");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123", next.getStringExtra("share"));
        assertEquals("v1", next.getStringExtra("view"));
        assertEquals("7", next.getStringExtra("id"));
        assertTrue(next.getBooleanExtra("open", false));

        // The second accepted form is another host with the path /chronos/dials. Only share is
        // given here, and it is carried over.
        next = launchWith("https://app.example/chronos/dials?share=xyz");
        assertEquals("xyz", next.getStringExtra("share"));

        // another host or another path opens the main screen without a link
        next = launchWith("https://other.example/dials?share=abc123");
        assertFalse(next.hasExtra("share"));
        next = launchWith("https://dials.example/faces?share=abc123");
        assertFalse(next.hasExtra("share"));
    }

    @Test
    public void wizardPairsTheWatchAndWalksThroughItsPagesToTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the wizard's pages use is granted up front.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.POST_NOTIFICATIONS");
        // The GPS provider is enabled so the location page finds location switched on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        StandInWatch watch = StandInWatch.install(StandInWatch.DEFAULT_ADDRESS, "14Pro");
        // the watch advertises its model name, as the scan filters expect
        byte[] name = "14Pro".getBytes(StandardCharsets.UTF_8);
        // Worked example: "14Pro" is 5 bytes, so the advert is 7 bytes. It holds a length byte of
        // 6 covering the type and the name, then type 0x09 (the Bluetooth complete local name),
        // then the name itself.
        byte[] advert = new byte[name.length + 2];
        advert[0] = (byte) (name.length + 1);
        advert[1] = 0x09;
        System.arraycopy(name, 0, advert, 2, name.length);
        // parseFromBytes is hidden from the public SDK, so it is reached through reflection and
        // invoked with a null target because it is static.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, advert);
        // The shadowed LE scanner hands this result, with signal strength -50, to a scan the
        // wizard starts later.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(watch.device, record, -50, System.nanoTime()));
        // Started before the activity is built, so weather_api_base already points at the server.
        Process server = startWeatherServer();
        // The finally block stops the server even when an assertion fails.
        try {
            ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup();
            SetupActivity setup = controller.get();
            View next = setup.findViewById(R.id.nextButton);
            assertEquals(View.VISIBLE, setup.findViewById(R.id.layout1).getVisibility());

            // page 1: notification access, granted in the system's settings screen
            View access = setup.findViewById(R.id.enableNotification);
            assertEquals(View.VISIBLE, access.getVisibility());
            access.performClick();
            Intent settings = shadowOf(setup).getNextStartedActivity();
            assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
            // Access is granted by writing the secure setting that lists enabled notification
            // listeners, naming the app's listener component.
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    "com.cyrevia.chronos/com.cyrevia.chronos.interfaces.NotificationListener");
            // The settings screen's result is CANCELED. Access is instead re-checked on resume,
            // which the pause and resume below trigger.
            shadowOf(setup).receiveResult(settings, Activity.RESULT_CANCELED, null);
            controller.pause().resume();
            assertEquals(View.GONE, access.getVisibility());
            // Cleared so that getNextStartedService below returns the service started when the
            // device is picked.
            shadowOf(app).clearStartedServices();

            // page 2: scan, pick the watch, the service connects to it and Next appears
            next.performClick();
            assertEquals(View.VISIBLE, setup.findViewById(R.id.layout2).getVisibility());
            // Next stays hidden on this page until a watch is connected.
            assertEquals(View.GONE, next.getVisibility());
            setup.findViewById(R.id.search).performClick();
            // Idling delivers the shadowed scan result to the wizard's scan callback.
            ShadowLooper.idleMainLooper();
            RecyclerView devices = setup.findViewById(R.id.devicesView);
            assertEquals(1, devices.getAdapter().getItemCount());
            devices.getChildAt(0).performClick();
            assertEquals(StandInWatch.DEFAULT_ADDRESS, prefs().getString("pref_remote_mac_address", ""));
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(ForegroundService.class.getName(), service.getComponent().getClassName());
            // Robolectric records started services but does not run them, so the service is built
            // from the intent the wizard sent.
            ServiceController<ForegroundService> running = Robolectric.buildService(ForegroundService.class, service).create().startCommand(0, 1);
            // Up to 20 steps of 100 ms looper time, two seconds in all, for the connection to
            // complete and Next to show.
            for (int i = 0; i < 20 && next.getVisibility() != View.VISIBLE; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(View.VISIBLE, next.getVisibility());
            assertTrue(((TextView) setup.findViewById(R.id.resultText)).getText().toString().contains("14Pro"));

            // page 3: location; a fix fills the weather query
            next.performClick();
            assertEquals(View.VISIBLE, setup.findViewById(R.id.layout3).getVisibility());
            setup.findViewById(R.id.gpsButton).performClick();
            Location fix = new Location("gps");
            fix.setLatitude(38.7);
            fix.setLongitude(-9.1);
            fix.setAccuracy(10f);
            // The fix is handed straight to the activity's location callback and does not come
            // from a real location client.
            setup.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            // Worked example: latitude 38.7 and longitude -9.1 are joined with a comma to form the
            // query.
            assertEquals("38.7,-9.1", prefs().getString("weather_query", ""));
            // The weather server answers on another thread, so the result text is polled in real
            // time.
            assertTrue(waitForText(setup.findViewById(R.id.resultText), "City: 38.7"));
            // the query reaches the server encoded once: its city is the part before the comma
            assertEquals("38.7", prefs().getString("weather_city", ""));

            // page 4: backup folder picked in the system's folder picker
            next.performClick();
            assertEquals(View.VISIBLE, setup.findViewById(R.id.layout4).getVisibility());
            setup.findViewById(R.id.directory).performClick();
            Intent picker = shadowOf(setup).getNextStartedActivity();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
            Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABackups");
            shadowOf(setup).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
            // The picked tree URI is stored as its string form, unchanged.
            assertEquals(tree.toString(), prefs().getString("folder_uri", ""));

            // page 5: weather city looked up on the weather server; Complete ends the wizard
            next.performClick();
            assertEquals(View.VISIBLE, setup.findViewById(R.id.layout5).getVisibility());
            ((TextView) setup.findViewById(R.id.queryText)).setText("Lisbon");
            // The typed city replaces the query set from the location fix. The server's answer
            // fills the result text and makes Next visible.
            setup.findViewById(R.id.checkButton).performClick();
            assertTrue(waitForText(setup.findViewById(R.id.resultText), "City: Lisbon"));
            assertEquals(View.VISIBLE, next.getVisibility());
            assertEquals("Lisbon", prefs().getString("weather_city", ""));
            // The last press is Complete. It stores setup_complete and opens MainActivity.
            next.performClick();
            assertTrue(prefs().getBoolean("setup_complete", false));
            assertEquals(MainActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
            running.destroy();
            controller.pause().stop().destroy();
        } finally {
            server.destroy();
        }
    }

    /** Waits (up to 20 s) for the weather server's answer to reach the screen. */
    private static boolean waitForText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !view.getText().toString().contains(text); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return view.getText().toString().contains(text);
    }

    private static Process startWeatherServer() throws Exception {
        int port;
        // Binding port 0 lets the operating system choose a free port. The socket is closed again
        // so the Python server can bind to that port.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Needs python3 on the PATH and a working directory at the project root, because the
        // script path is relative. The server's error output is merged into its standard output.
        Process server = new ProcessBuilder("python3", "stubs/server/weather_server.py", String.valueOf(port))
                .redirectErrorStream(true).start();
        // The app reads the weather server's base address from this preference, so the lookups go
        // to the local server.
        prefs().edit().putString("weather_api_base", "http://127.0.0.1:" + port).commit();
        // Probes with a TCP connect up to 50 times, 100 ms apart, about 5 seconds in all. The
        // first connect that succeeds returns at once.
        for (int i = 0; i < 50; i++) {
            try (java.net.Socket probe = new java.net.Socket("127.0.0.1", port)) {
                return server;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        // If the server never answers, the process is still returned, and the later text waits
        // fail instead.
        return server;
    }
}
