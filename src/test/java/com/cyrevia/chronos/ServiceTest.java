package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.watchface.WatchConfig;

import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.services.MyFirebaseMessagingService;
import com.cyrevia.chronos.utils.MainApplication;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import watchstub.StandInWatch;

/**
 * The foreground service holds the BLE link to the watch and stores what the watch sends; the
 * messaging service keeps push messages, which the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceTest {
    private ServiceController<ForegroundService> controller;

    @After
    public void stopService() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Starts the service on the paired stand-in watch and lets the link come up. */
    private void startServiceOn(StandInWatch watch) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_remote_mac_address", watch.device.getAddress()).commit();
        controller = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private static StandInWatch installWatch() {
        // Granted before installing the watch, so the service may connect to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        return StandInWatch.install();
    }

    @Test
    public void serviceConnectsSyncsTheClockAndReadsTheWatchBattery() {
        StandInWatch watch = installWatch();
        watch.batteryLevel = 64;
        startServiceOn(watch);
        assertFalse(watch.writtenCommands(0x93).isEmpty());
        assertFalse(watch.writtenCommands(0x91).isEmpty());
        // The battery level reported by the watch, 64 here, must reach the watch state the service
        // publishes.
        assertEquals(64, ((WatchConfig) ForegroundService.watchState.value).level);
    }

    @Test
    public void measurementResultFromTheWatchIsStored() {
        StandInWatch watch = installWatch();
        watch.heartRate = 81;
        watch.systolic = 125;
        watch.diastolic = 83;
        startServiceOn(watch);
        // a timed measurement, as MeasureReceiver starts it
        assertTrue(ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 1), false));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        DbHandler db = new DbHandler(RuntimeEnvironment.getApplication());
        assertEquals(81, db.getHeartRate());
        // The readings are stored as a heart rate of 81 and a blood pressure of "125/83 mmHg".
        assertEquals("125/83 mmHg", db.getBloodPressures().get(0).value);
    }

    @Test
    @Config(application = MainApplication.class)
    public void pushMessageIsKeptAndShownByTheMainScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        // The main screen is open before the message arrives, so it is there to show the dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onMessageReceived(new RemoteMessage.Builder("chronos@fcm").addData("message", "New dials are out").build());
        ShadowLooper.idleMainLooper();

        assertTrue(MyFirebaseMessagingService.receivedMessages.contains("New dials are out"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the message text in the platform's standard message view.
        assertEquals("New dials are out", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
