package com.cyrevia.chronos;

import static com.cyrevia.chronos.UploadTest.connectWatch;
import static com.cyrevia.chronos.UploadTest.openScreen;
import static com.cyrevia.chronos.UploadTest.row;
import static com.cyrevia.chronos.UploadTest.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chronos.support.DbHandler;
import app.watchface.AlarmData;

import com.cyrevia.chronos.fragments.IconsFragment;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.widgets.MainWidget;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import watchstub.StandInWatch;

/** What the phone sends the watch on connecting and from the screens' switches. */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @After
    public void tearDown() {
        UploadTest.stopService();
        // These static fields outlive the service, so each is put back to this value before the
        // next test.
        ForegroundService.watchId = -1;
        ForegroundService.callNotify = true;
        ForegroundService.plugged = false;
        ForegroundService.unplugged = false;
        ForegroundService.distanceUnit = 0;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void connectingSendsTheDailySyncOnceTheWatchTypeIsKnown() {
        DbHandler db = new DbHandler(app);
        // Two alarms are stored before connecting; the single 0x73 frame checked below shows that
        // only the first is sent.
        db.insertAlarm(new AlarmData(true, 0, 7, 30, 127));
        db.insertAlarm(new AlarmData(true, 1, 6, 0, 128));
        StandInWatch watch = StandInWatch.install();
        // With watchId at -1 the watch type is unknown, which holds the daily sync back until the
        // version reply arrives.
        ForegroundService.watchId = -1;
        connectWatch(watch);
        // the type is unknown until the watch answers the version request (0x92); then a status
        // block of OTA version 1.05 and type 1 that carries the IoT signature
        assertTrue(watch.writtenCommands(0x74).isEmpty());
        // The reply is delivered as a notification from the watch to the phone.
        watch.notifyPhone(new byte[]{(byte) 0xAB, 0, 0x11, (byte) 0xFF, (byte) 0x92, (byte) 0x80, 1, 5,
                0, (byte) 0xFB, 0x1E, 0x40, (byte) 0xC0, 0x0E, 0x32, 0x28, 0, (byte) 0xE2, 1, 0});
        ShadowLooper.idleMainLooper();

        // the app restarts (what the service held in memory is gone), the Watch screen is opened
        UploadTest.stopService();
        ForegroundService.watchId = -1;
        ForegroundService.watchVersion = "";
        MainActivity main = openScreen(R.id.navigation_watch);
        // The version text and the visible IoT layout both come from that stored reply.
        assertTrue(((TextView) main.findViewById(R.id.watchVersion)).getText().toString().startsWith("1.05 ("));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iotLayout).getVisibility());
        // and the service connects again
        watch.written.clear();
        // written was cleared just above, so the checks below see only what this second connection
        // wrote.
        connectWatch(watch);
        // Each of these six commands must be written at least once; the failure message prints the
        // command in decimal.
        for (int command : new int[]{0x74, 0x7B, 0x77, 0x75, 0x7A, 0x7C}) {
            assertTrue("command " + command, !watch.writtenCommands(command).isEmpty());
        }
        // only the repeating alarm, switched on: id 0, state 1, 07:30, every day
        List<byte[]> alarms = watch.writtenCommands(0x73);
        // The single 0x73 frame holds the id at index 6, the state at index 7 and the repeat value
        // 127 at index 10.
        assertEquals(1, alarms.size());
        assertEquals(0, alarms.get(0)[6]);
        assertEquals(1, alarms.get(0)[7]);
        assertEquals(127, alarms.get(0)[10]);
        // quiet hours (07:00-22:00) and sedentary (22:00-07:00) each under their own command
        assertEquals(7, watch.writtenCommands(0x76).get(0)[7]);
        assertEquals(22, watch.writtenCommands(0x7D).get(0)[7]);
    }

    @Test
    public void callsSwitchedOffOnTheNotificationsScreenSendNoCall() {
        StandInWatch watch = StandInWatch.install();
        // The phone-state, call-log and contacts permissions are granted so that only the switch
        // can keep the call from being sent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS);
        // Stored before connecting, so the notifications switch starts in the on position.
        prefs().edit().putBoolean("call_notify", true).commit();
        connectWatch(watch);
        MainActivity main = openScreen(R.id.navigation_notifications);
        NotificationsFragment fragment = (NotificationsFragment) shownFragment(main);
        assertTrue(fragment.binding.switchOne.isOn());
        // The switch is turned off, and written is then cleared so that frames caused by the
        // switch itself are not counted.
        fragment.binding.switchOne.performClick();
        watch.written.clear();

        // A ringing broadcast with a number arrives, and no 0x72 frame may follow it.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550123"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(watch.writtenCommands(0x72).isEmpty());
    }

    @Test
    public void chargerChoiceAndUnitsOfAnEarlierRunAreUsedAfterARestart() {
        StandInWatch watch = StandInWatch.install();
        // stored by the settings and watch screens in an earlier run
        prefs().edit().putBoolean("plugged", true).putBoolean("units", true).commit();
        // The preferences were stored before this connect, so the service reads them when it
        // starts, as it would after a restart.
        connectWatch(watch);
        watch.written.clear();

        // With plugged on, connecting a charger must send exactly one 0x72 frame containing Phone
        // charging.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<byte[]> sent = watch.writtenCommands(0x72);
        assertEquals(1, sent.size());
        assertTrue(new String(sent.get(0)).contains("Phone charging"));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget is created after the connection; with units on, its distance text ends in the
        // km string.
        int id = widgets.createWidget(MainWidget.class, R.layout.main_widget);
        String distance = ((TextView) widgets.getViewFor(id).findViewById(R.id.distanceText)).getText().toString();
        assertTrue(distance, distance.endsWith(app.getString(R.string.km)));
    }

    @Test
    public void togglingAnIconSendsItsState() {
        StandInWatch watch = connectWatch();
        MainActivity main = openScreen(R.id.navigation_icons);
        RecyclerView icons = main.findViewById(R.id.recyclerIcons);
        // The id and state are read before the click, because the click flips the state.
        int id = IconsFragment.allIcons.get(0).id;
        boolean enabled = IconsFragment.allIcons.get(0).enabled;
        watch.written.clear();

        row(icons, 0).findViewById(R.id.itemSwitch).performClick();
        ShadowLooper.idleMainLooper();
        List<byte[]> sent = watch.writtenCommands(0x72);
        // One 8-byte 0x72 frame holds the icon id at index 6 and the new state, the opposite of
        // the old one, at index 7; the id is compared with a signed byte, so it only matches for
        // ids up to 127.
        assertEquals(1, sent.size());
        assertEquals(8, sent.get(0).length);
        assertEquals(id, sent.get(0)[6]);
        assertEquals(enabled ? 0 : 1, sent.get(0)[7]);
    }
}
