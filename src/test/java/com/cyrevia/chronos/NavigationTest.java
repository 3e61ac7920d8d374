/*
 * Robolectric tests of the ways into MainActivity's screens: rows on the notifications and user
 * screens, a share link through LaunchActivity, the open extra, a push message while stopped, the
 * watch scan, and walking the days on the steps screen. start(Intent) launches with a chosen
 * intent; start() also marks setup as done. Two tests run a local dials server from UploadTest,
 * which tearDown destroys along with the activity. tearDown also clears the notification listener
 * setting. UploadTest.await waits where results come from worker threads or the network.
 */
package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chronos.support.DbHandler;
import events.EventBus;
import nav.NavHelper;

/** Reaching the screens: rows, share links, messages while away, the watch scan and the steps days. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Robolectric's application context, used for preferences, secure settings, the package
     * manager and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    /**
     * The dials server process; only the link tests start it.
     */
    private Process server;

    /**
     * Sets no preferences, so callers that need setup marked as done must write those first.
     */
    private MainActivity start(Intent intent) {
        // listeners left on the bus by activities of earlier tests must not take this test's events
        EventBus.listeners.clear();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private MainActivity start() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // An explicit intent with no extras, which opens the activity on its normal start screen.
        return start(new Intent(context, MainActivity.class));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.destroy();
        }
        // NotificationManagerCompat keeps the last access list it read (across tests) until it reads another
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
        // Reading once after clearing makes the cached list empty too.
        NotificationManagerCompat.getEnabledListenerPackages(context);
    }

    private static int currentScreen(MainActivity main) {
        return NavHelper.controller(main).getCurrentDestination().getId();
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowsOfTheNotificationsAndUserScreensOpenTheirScreens() throws InterruptedException {
        // Grants notification access to the app's own listener before the activity is created.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                "com.cyrevia.chronos/com.cyrevia.chronos.interfaces.NotificationListener");
        MainActivity main = start();
        click(main, R.id.navigation_notifications);
        click(main, R.id.openApps);
        assertEquals(R.id.navigation_apps, currentScreen(main));
        // the installed apps are listed from a worker thread; leave only once they are
        RecyclerView apps = main.findViewById(R.id.recyclerAppsList);
        UploadTest.await(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() > 0);
        // Goes back to the notifications screen after the apps list has loaded.
        NavHelper.controller(main).popBackStack();
        ShadowLooper.idleMainLooper();

        click(main, R.id.navigation_user);
        // Each pair is a row on the user screen and the destination it should open. Popping back
        // after each row brings the user screen back, so the next row can be found.
        int[][] rows = {{R.id.stepsView, R.id.navigation_steps}, {R.id.sleepView, R.id.navigation_sleep},
                {R.id.healthView, R.id.navigation_health}, {R.id.openBackup, R.id.navigation_backup}};
        for (int[] row : rows) {
            click(main, row[0]);
            assertEquals(row[1], currentScreen(main));
            NavHelper.controller(main).popBackStack();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aShareLinkColdStartsOnTheFacesScreenWithTheSharedDial() throws Exception {
        server = UploadTest.startDialsServer();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // A browsable view link with share id 2; the manifest should route it to exactly one
        // activity, LaunchActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dials.example/dials?share=2"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, handlers.size());
        assertEquals(LaunchActivity.class.getName(), handlers.get(0).activityInfo.name);

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, link).setup();
        // LaunchActivity passes control on by starting another activity, and that recorded intent
        // is used to start MainActivity.
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        launch.pause().stop().destroy();
        MainActivity main = start(next);
        // The link's intent opens the faces upload screen at once, on a cold start.
        assertEquals(R.id.navigation_upload, currentScreen(main));

        // the online list arrives from the dials server and the shared dial (id 2) is offered
        UploadTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Plain Green is expected to be the name of dial 2 in the list the server returns.
        assertEquals("Plain Green", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void aDialLinkOpensTheFacesScreenOnlyOnceNotOnEveryResume() throws Exception {
        server = UploadTest.startDialsServer();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // The open extra sends the first screen to the faces upload screen.
        MainActivity main = start(new Intent(context, MainActivity.class).putExtra("open", true));
        assertEquals(R.id.navigation_upload, currentScreen(main));
        click(main, R.id.navigation_watch);
        // After moving to the watch tab, a pause and resume must not act on the extra again.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_watch, currentScreen(main));
    }

    @Test
    public void aPushMessageArrivingWhileTheMainScreenIsStoppedShowsOnResume() {
        MainActivity main = start();
        controller.pause().stop();
        // The message is handled while the activity is stopped, so no dialog may appear yet.
        new MyFirebaseMessagingService().onMessageReceived(
                new RemoteMessage.Builder("chronos@push").addData("message", "New faces are online").build());
        ShadowLooper.idleMainLooper();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog can be null here, since no dialog may have been created in this test.
        assertFalse(shown != null && shown.isShowing());

        // The message held back is shown as a dialog once the activity is started and resumed
        // again.
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New faces are online", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void findMyWatchScansWhenEveryPermissionIsGranted() {
        // With every permission granted and GPS on, the find row starts a scan instead of asking
        // for anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        MainActivity main = start();
        click(main, R.id.navigation_watch);
        click(main, R.id.findWatch);
        assertEquals(main.getString(R.string.searching_devices), ((TextView) main.findViewById(R.id.scanText)).getText().toString());
        // Exactly one Bluetooth LE scan callback is registered.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
    }

    @Test
    public void stepsOpensOnTodayAndItsButtonsWalkTheDays() {
        DbHandler db = new DbHandler(context);
        Calendar day = Calendar.getInstance();
        // Today and yesterday each get a 9 o'clock reading, so the screen has exactly two days to
        // walk.
        db.insertSteps(day.get(Calendar.YEAR) - 2000, day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 9, 3000, 90, "AA:BB");
        day.add(Calendar.DAY_OF_MONTH, -1);
        db.insertSteps(day.get(Calendar.YEAR) - 2000, day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 9, 1200, 40, "AA:BB");
        // Locale.ROOT keeps the expected day-month-year string free of locale-specific digits.
        String yesterday = String.format(Locale.ROOT, "%02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));

        MainActivity main = start();
        click(main, R.id.navigation_user);
        click(main, R.id.stepsView);
        TextView date = main.findViewById(R.id.textDate);
        View previous = main.findViewById(R.id.buttonPrev), next = main.findViewById(R.id.buttonNext);
        // Today is labelled with the today string, not a date, and there is no next day, so the
        // next button is hidden.
        assertEquals(main.getString(R.string.today), date.getText().toString());
        assertEquals(View.INVISIBLE, next.getVisibility());

        click(main, R.id.buttonPrev);
        assertEquals(yesterday, date.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());
        // Yesterday is the oldest day with data, so the previous button is hidden there.
        assertEquals(View.INVISIBLE, previous.getVisibility());

        click(main, R.id.buttonNext);
        assertEquals(main.getString(R.string.today), date.getText().toString());
        assertEquals(View.VISIBLE, previous.getVisibility());
    }
}
