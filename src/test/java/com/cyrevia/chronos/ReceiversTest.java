package com.cyrevia.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import app.chronos.support.DbHandler;

import com.cyrevia.chronos.interfaces.NotificationListener;
import com.cyrevia.chronos.receivers.MeasureReceiver;
import com.cyrevia.chronos.receivers.PhoneCallReceiver;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.widgets.MainWidget;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.HeartRateRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import watchstub.StandInWatch;

/**
 * The receivers, the widget and the notification listener: what they send to the watch, start or
 * show, each reached the way the system reaches it (a broadcast, a widget update, a posted
 * notification).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiversTest {
    /**
     * One Robolectric application per test, shared by the broadcasts, preferences, database and
     * system services used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @After
    public void tearDown() {
        // Destroys the service left by UploadTest.connectWatch; the static fields reset after it
        // would otherwise carry over into the next test, since Robolectric reuses loaded classes.
        UploadTest.stopService();
        PhoneCallReceiver.lastCallState = 0;
        ForegroundService.plugged = false;
        ForegroundService.unplugged = false;
        ForegroundService.distanceUnit = 0;
        ForegroundService.pendingNotifications.clear();
        NotificationListener.enabled = false;
    }

    /** The service started on the paired stand-in watch, with the link up. */
    private StandInWatch connectedWatch() {
        StandInWatch watch = UploadTest.connectWatch();
        // The connect handshake writes its own frames, so the log is emptied and later assertions
        // see only what the test caused.
        watch.written.clear();
        return watch;
    }

    /** The texts of the messages (command 0x72: icon, 2, text) written to the watch. */
    private static List<String> messages(StandInWatch watch, int icon) {
        List<String> texts = new ArrayList<>();
        for (byte[] frame : watch.writtenCommands(0x72)) {
            // Byte 6 holds the icon. With icon 9 asked for, a frame with byte 6 equal to 9 keeps
            // its bytes from 8 onward as UTF-8 text, and frames for other icons are skipped.
            if ((frame[6] & 0xff) == icon) {
                texts.add(new String(frame, 8, frame.length - 8, StandardCharsets.UTF_8));
            }
        }
        return texts;
    }

    private void broadcast(Intent intent) {
        // sendBroadcast only queues delivery on the main looper, so the idle below runs the
        // receivers and anything they post within one simulated second.
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Intent phoneState(String state) {
        // Every call in the tests carries the same number, so the ringing message and the
        // missed-call text can both be matched against "5550123".
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550123");
    }

    @Test
    public void ringingCallIsSentToTheWatchAndAnUnansweredOneAsMissed() {
        // the Calls switch of the Notifications screen, on
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call_notify", true).commit();
        StandInWatch watch = connectedWatch();
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        // Icon 1 is the ringing call's message; the missed call is read under icon 3.
        assertEquals(Collections.singletonList("5550123"), messages(watch, 1));

        // broadcast() already idles one second, so at this point the missed call, due two seconds
        // after IDLE, has not been written yet.
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        // the missed call follows two seconds later, without the receiver holding the main thread
        assertTrue(messages(watch, 3).isEmpty());
        // The second idled second reaches the two-second mark and lets the delayed missed-call
        // message out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(app.getString(R.string.missed_call) + ": 5550123"), messages(watch, 3));
    }

    @Test
    public void chargerChangesAreSentOnlyWhenAskedFor() {
        StandInWatch watch = connectedWatch();
        // Only the plugged-in switch is set, so of the two charger broadcasts only the connect
        // should produce a message.
        ForegroundService.plugged = true;
        ForegroundService.unplugged = false;
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        List<byte[]> sent = watch.writtenCommands(0x72);
        // A single 0x72 frame shows the disconnect was dropped rather than sent with other text.
        assertEquals(1, sent.size());
        assertTrue(new String(sent.get(0), StandardCharsets.UTF_8).contains("Phone charging"));
    }

    @Test
    public void scheduledMeasurementAndReminderAreSentToTheWatch() {
        StandInWatch watch = connectedWatch();
        // A MeasureReceiver intent with id 3 and no text must start a measurement, read from the
        // first 0x32 frame, where byte 6 is expected to be 1.
        broadcast(new Intent(app, MeasureReceiver.class).putExtra("id", 3));
        byte[] measure = watch.writtenCommands(0x32).get(0);
        assertEquals(1, measure[6]);

        // Id 33 with an icon and a text is handled as a reminder and arrives as a message under
        // icon 4.
        broadcast(new Intent(app, MeasureReceiver.class).putExtra("id", 33).putExtra("icon", 4).putExtra("text", "Pill"));
        assertEquals(Collections.singletonList("Pill"), messages(watch, 4));
    }

    @Test
    public void reminderWithoutTheServiceBecomesAPhoneNotification() {
        // No service was started in this test, so the same reminder intent has no watch link to
        // use and must end up as a notification with id 5803 instead.
        broadcast(new Intent(app, MeasureReceiver.class).putExtra("id", 33).putExtra("icon", 4).putExtra("text", "Pill"));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(5803);
        assertNotNull(shown);
        // The title is expected to be the reminder name followed by " 3", and the reminder text
        // becomes the body.
        assertEquals(app.getString(R.string.reminder_name) + " 3", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pill", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootStartsTheServiceOnlyWhenStartAtBootIsSet() throws InterruptedException {
        // A paired address is stored in both halves, so only the start-at-boot setting differs
        // between the two broadcasts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_remote_mac_address", StandInWatch.DEFAULT_ADDRESS).commit();
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Without start-at-boot nothing may be started.
        assertNull(shadowOf(app).getNextStartedService());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_start_at_boot", true).commit();
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = null;
        // The start may come after broadcast() returns, so the test polls up to 50 times at 50 ms,
        // about 2.5 s, before giving up.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void widgetShowsTodaysStepsDistanceCaloriesAndHeartRate() {
        Calendar now = Calendar.getInstance();
        // The database keeps two-digit years and months from 1, while Calendar gives the full year
        // and months from 0; for example March 2024 is stored as year 24, month 3.
        int year = now.get(Calendar.YEAR) - 2000;
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        DbHandler db = new DbHandler(app);
        db.insertSteps(year, month, day, 0, 5000, 210, StandInWatch.DEFAULT_ADDRESS);
        db.insertHeartRate(new HeartRateRecord(year, month, day, 0, 5, 77, 0, StandInWatch.DEFAULT_ADDRESS));
        // Distance unit 1 makes the widget show kilometres.
        ForegroundService.distanceUnit = 1;

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs MainWidget's update, so the view it returns already holds the
        // filled-in texts.
        int id = widgets.createWidget(MainWidget.class, R.layout.main_widget);
        View view = widgets.getViewFor(id);
        assertEquals("5000", text(view, R.id.stepsText));
        // 5000 steps of the default 70 cm
        assertEquals("3.5 " + app.getString(R.string.km), text(view, R.id.distanceText));
        assertEquals("210 " + app.getString(R.string.kcal), text(view, R.id.caloriesText));
        assertEquals("77 " + app.getString(R.string.bpm), text(view, R.id.heartText));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsWaitBehindTheActivationKey() {
        StandInWatch watch = connectedWatch();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("PREFS_KEY_ALLOWED_PACKAGES", Collections.singleton("org.example.chat|9")).commit();
        // no activation key: forwarding stays off (MainActivity turns it on only for an active key)
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();

        listener.onNotificationPosted(posted("org.example.chat", 1, "Ann", "See you at six"));
        listener.onNotificationPosted(posted("org.example.other", 2, "Bob", "Not chosen"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Neither the chosen app nor the unchosen one may reach the watch while forwarding is off.
        assertEquals(0, watch.writtenCommands(0x72).size());
    }

    /** The listener, with the chat app chosen (icon 9) and forwarding opened by the test's own call. */
    private NotificationListener forwarding() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("PREFS_KEY_ALLOWED_PACKAGES", Collections.singleton("0x9|org.example.chat")).commit();
        // the activation-key check stays closed; this test opens forwarding by its own call
        NotificationListener.enabled = true;
        return Robolectric.buildService(NotificationListener.class).create().get();
    }

    private void post(NotificationListener listener, String text) {
        post(listener, 1, text);
        // The one-second idle lets a post with no delay set be written before the test reads the
        // frames; the two-argument overload skips it so the delay test can time the posts itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void post(NotificationListener listener, int id, String text) {
        listener.onNotificationPosted(posted("org.example.chat", id, "Ann", text));
    }

    @Test
    public void advancedSettingsShapeTheForwardedText() {
        // Add the time and Transliterate Greek on, no length chosen (the Advanced screen shows
        // 250); Replace emoji and Split long notifications are on by default
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notification_time", true)
                .putBoolean("convert_greek", true).commit();
        StandInWatch watch = connectedWatch();
        NotificationListener listener = forwarding();

        post(listener, "Καλημέρα \uD83D\uDE00");
        String text = messages(watch, 9).get(0);
        // The Greek word is transliterated, the emoji becomes its name in brackets, and the time
        // added in front is matched by its form because the clock is real.
        assertTrue(text, text.matches("\\d\\d:\\d\\d Ann: Kalēméra \\(grinning face\\)"));

        String body = "a".repeat(400);
        watch.written.clear();
        post(listener, body);
        List<String> frames = messages(watch, 9);
        // The time, the name and the 400-letter body are cut to 250 characters and split in two
        // frames.
        assertEquals(2, frames.size());
        // the minute may have turned since the first message, so the time is compared by its form
        assertEquals(("00:00 Ann: " + body).substring(0, 250), (frames.get(0) + frames.get(1)).replaceFirst("^\\d\\d:\\d\\d", "00:00"));

        // Split long notifications off, as its switch sets it: one frame, cut
        ForegroundService.splitPackets = false;
        watch.written.clear();
        post(listener, "b".repeat(400));
        frames = messages(watch, 9);
        assertEquals(1, frames.size());
        // With splitting off, only one frame goes out, and its text is cut to 242 characters.
        assertEquals(242, frames.get(0).length());
    }

    @Test
    public void delayAndDoNotDisturbHoldNotificationsBack() {
        // A 15-second delay holds every notification, and dnd_charge stops forwarding while the
        // phone is charging.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("notification_delay", 15).putBoolean("dnd_charge", true).commit();
        StandInWatch watch = connectedWatch();
        NotificationListener listener = forwarding();
        post(listener, 1, "Held back");
        post(listener, 2, "Read on the phone");
        // the second is cleared on the phone after 5 s
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The second notification is removed at 5 s, inside its delay, so it must never be sent.
        listener.onNotificationRemoved(posted("org.example.chat", 2, "Ann", "Read on the phone"));
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        // 5 + 9 = 14 s have passed since the posts, one second short of the delay, so nothing is
        // written yet.
        assertTrue(messages(watch, 9).isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At 15 s only the first notification goes out, with no time in front because
        // notification_time is off in this test.
        assertEquals(Collections.singletonList("Ann: Held back"), messages(watch, 9));

        // no delay, the phone charging: only a notification sent with ignoreDnd goes out
        ForegroundService.notificationDelay = 0;
        shadowOf(app.getSystemService(BatteryManager.class)).setIsCharging(true);
        watch.written.clear();
        post(listener, "Not now");
        // A local "ESP" broadcast with EXTRA_IGNORE_DND true goes out while charging, while "Not
        // now", posted through the listener just before, is held back.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ESP").putExtra("EXTRA_PACKAGE", "org.example.chat")
                .putExtra("EXTRA_APP_NAME", "Chat").putExtra("EXTRA_TITLE", "Ann").putExtra("EXTRA_BODY", "Urgent")
                .putExtra("EXTRA_ICON", 9).putExtra("EXTRA_NOTIFICATION_DISMISSED", false).putExtra("EXTRA_IGNORE_DND", true));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList("Ann: Urgent"), messages(watch, 9));
    }

    /**
     * The restart that the lost link's reconnect asks for after reconnectDelay (30 s): Robolectric's
     * stopService only records it, so the service is destroyed and started again as Android does.
     */
    private void reconnectRestart() {
        // 31 s passes the 30 s reconnect delay, so the restart request must be on record.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        UploadTest.stopService();
        // The new ForegroundService replaces the one the tests stop and read through
        // UploadTest.service.
        UploadTest.service = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
    }

    @Test
    public void lostLinkQueuesNotificationsAndAlertsAfterTheChosenTime() {
        // Both charger switches are on, so each charger broadcast would produce a message if the
        // watch were linked.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lost_state", true).putInt("lost_time_delay", 60)
                .putBoolean("plugged", true).putBoolean("unplugged", true).commit();
        StandInWatch watch = connectedWatch();
        watch.goOutOfRange();
        // The idle lets the service notice the lost link before the charger broadcasts arrive.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Queue unsent notifications off, then on, as its switch sets it
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ForegroundService.notificationBuffer = true;
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        reconnectRestart();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Time since the watch left: 1 + 1 + 1 + 31 = 34 s, then 23 s more is 57 s, still under
        // the 60 s chosen, so no alert yet.
        ShadowLooper.idleMainLooper(23, TimeUnit.SECONDS);
        assertNull(shadowOf(notifications).getNotification(263241733));
        // 4 s more makes 61 s, past 60, so the alert must now be shown.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Notification alert = shadowOf(notifications).getNotification(263241733);
        assertEquals(app.getString(R.string.lost_alert), alert.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(alert.extras.getString(Notification.EXTRA_TEXT).matches(watch.name + " is out of range\\. Last battery level: \\d+%"));

        // the watch back, the service links it again
        watch.inRange = true;
        // A new start command lets the service find the watch again now that it is back in range.
        UploadTest.service.startCommand(0, 2);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Only the queued message arrives, under icon 0; the disconnect sent before queueing was
        // on does not.
        assertEquals(Collections.singletonList("Phone charging"), messages(watch, 0));
    }

    @Test
    public void lostLinkAlertIsDroppedWhenTheWatchReturnsOrTheAlertIsOff() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lost_state", true).putInt("lost_time_delay", 60).commit();
        StandInWatch watch = connectedWatch();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        watch.goOutOfRange();
        reconnectRestart();
        // back at 45 s
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        watch.inRange = true;
        UploadTest.service.startCommand(0, 2);
        // The 60 s wait reaches 105 s, well past the alert time, so no alert is left pending.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertNull(shadowOf(notifications).getNotification(263241733));

        // the disconnect alert off, as its switch sets it
        ForegroundService.lostState = false;
        watch.goOutOfRange();
        reconnectRestart();
        // With lostState off, 31 + 60 = 91 s pass without an alert, although 60 s was chosen.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertNull(shadowOf(notifications).getNotification(263241733));
    }

    private StatusBarNotification posted(String pkg, int id, String title, String text) {
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        // Posted under the test's own uid and user, with the package as both package and op
        // package, so the listener sees the package the test names.
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }
}
