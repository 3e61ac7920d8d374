/*
 * Handles alarm-style intents keyed by the integer extra "id", logging an event row through
 * DbHandler for most of them and then acting on the watch side. Ids 50 to 59 each run one fixed
 * job: backup, weather fetch, weather update with a quiet-hours check, daily dial, scheduled
 * disconnect, app restart, raise-to-wake off or on, a mode packet, or stopping the service. Any
 * other id of 30 or more is a reminder, shown on the watch or as a phone notification. Ids below
 * 30, including the default -1, start a measurement through each service in the static services
 * list.
 */
package com.cyrevia.chronos.receivers;

import app.chronos.support.DbHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.fragments.DialsFragment;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.fragments.WeatherFragment;
import com.cyrevia.chronos.services.ForegroundService;

import app.tasks.TaggedRunnable;

import app.upload.UploadTask;

import prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import app.logging.Logger2;

import app.ble.WearfitBleManager;

import packets.PacketFactory;

import app.watchface.EventType;

import app.watchface.WatchEvent;

import events.EventBus;
import events.ServiceRef;

import text.StringUtils;

import logging.LoggerHolder;

public final class MeasureReceiver extends BroadcastReceiver {

    /**
     * Services registered here receive reminders and measurement commands, and each entry is cast
     * to ForegroundService when used.
     */
    public final static ArrayList<ServiceRef> services = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which falls through to the measurement branch at the end.
        int id = intent.getIntExtra("id", -1);
        int icon = intent.getIntExtra("icon", 0);
        String str = intent.getStringExtra("text");
        DbHandler dbHandler = new DbHandler(context);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        SharedPreferences sharedPreferences = PrefsUtil.getPreferences(context);
        Logger2 logger = LoggerHolder.INSTANCE;
        logger.debug(new Object[0]);
        if (id == 50) {
            dbHandler.insertEvent(calendar, 22, "");
            BackupFragment backupFragment = new BackupFragment();
            // The backup job runs on its own thread only when a backup folder is set; either way
            // the event has already been recorded.
            if (backupFragment.hasBackupFolder(context)) {
                Calendar threadCalendar = Calendar.getInstance(Locale.getDefault());
                Thread thread = new Thread(new TaggedRunnable(threadCalendar, backupFragment, context, 14));
                thread.start();
                return;
            }
            return;
        } else if (id == 51) {
            WeatherFragment weatherFragment = new WeatherFragment();
            weatherFragment.fetchWeather(context, "", false);
            return;
        } else if (id == 52) {
            WeatherFragment weatherFragment = new WeatherFragment();
            // The returned code is stored as the event and also decides what follows: 21 may
            // restart the service, 20 may post a disconnect, and any other value stops after the
            // record.
            int durationWeatherUpdt = WeatherFragment.updateWeatherNotification(context, true);
            dbHandler.insertEvent(calendar, durationWeatherUpdt, "");
            // Schedule slots 1 to 4 hold start hour, start minute, end hour and end minute, and
            // slot 5 is the on switch, where null or any non-zero value counts as on.
            ArrayList schedule = dbHandler.getSchedule(5);
            if (durationWeatherUpdt == 21) {
                Integer enabled = (Integer) schedule.get(5);
                // With the schedule on, the service is restarted only outside the quiet window;
                // with it off, the restart is always tried. Event 36 is written only when
                // restartService reports success.
                if (enabled == null || enabled.intValue() != 0) {
                    Object startHourValue = schedule.get(1);
                    int startHour = ((Number) startHourValue).intValue();
                    Object startMinuteValue = schedule.get(2);
                    int startMinute = ((Number) startMinuteValue).intValue();
                    Object endHourValue = schedule.get(3);
                    int endHour = ((Number) endHourValue).intValue();
                    Object endMinuteValue = schedule.get(4);
                    if (!WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, ((Number) endMinuteValue).intValue())
                            && new WatchFragment().restartService(context)) {
                        dbHandler.insertEvent(calendar, 36, "");
                    }
                } else {
                    WatchFragment watchFragment = new WatchFragment();
                    if (watchFragment.restartService(context)) {
                        dbHandler.insertEvent(calendar, 36, "");
                    }
                }
            }
            // A second check on the same schedule: with code 20 and the schedule on, a disconnect
            // event is posted only while inside the quiet window, the opposite of the restart
            // condition above.
            if (durationWeatherUpdt != 20) {
                return;
            }
            Integer enabled = (Integer) schedule.get(5);
            if (enabled != null && enabled.intValue() == 0) {
                return;
            }
            Object startHourValue = schedule.get(1);
            int startHour = ((Number) startHourValue).intValue();
            Object startMinuteValue = schedule.get(2);
            int startMinute = ((Number) startMinuteValue).intValue();
            Object endHourValue = schedule.get(3);
            int endHour = ((Number) endHourValue).intValue();
            Object endMinuteValue = schedule.get(4);
            if (!WatchUtilsKt.isWithinQuietHours(startHour, startMinute, endHour, ((Number) endMinuteValue).intValue())) {
                return;
            }
            Object eventBus = EventBus.INSTANCE;
            EventType eventType = EventType.EVENT_APP_SCHEDULE;
            EventBus.post(new WatchEvent(eventType, false, 2, "Disconnect", null));
            return;
        } else if (id == 53) {
            dbHandler.insertEvent(calendar, 26, "");
            DialsFragment dialsFragment = new DialsFragment();
            DialsFragment.Companion.applyDailyDial(context);
            return;
        } else if (id == 54) {
            // Ids 54 to 57 each record their own event code and post a single WatchEvent on the
            // bus. Ids 54 and 55 use the app schedule type, and 56 and 57 use the raise-to-wake
            // type, with the boolean and the small integer differing per action.
            dbHandler.insertEvent(calendar, 31, "");
            Object eventBus = EventBus.INSTANCE;
            EventType eventType = EventType.EVENT_APP_SCHEDULE;
            EventBus.post(new WatchEvent(eventType, false, 2, "Disconnect", null));
            return;
        } else if (id == 55) {
            dbHandler.insertEvent(calendar, 32, "");
            Object eventBus = EventBus.INSTANCE;
            EventType eventType = EventType.EVENT_APP_SCHEDULE;
            EventBus.post(new WatchEvent(eventType, false, 1, "Restart app", null));
            return;
        } else if (id == 56) {
            dbHandler.insertEvent(calendar, 33, "");
            Object eventBus = EventBus.INSTANCE;
            EventType eventType = EventType.EVENT_RTW_SCHEDULE;
            EventBus.post(new WatchEvent(eventType, false, 0, "Raise to Wake OFF", null));
            return;
        } else if (id == 57) {
            dbHandler.insertEvent(calendar, 34, "");
            Object eventBus = EventBus.INSTANCE;
            EventType eventType = EventType.EVENT_RTW_SCHEDULE;
            EventBus.post(new WatchEvent(eventType, true, 0, "Raise to Wake ON", null));
            return;
        } else if (id == 58) {
            ForegroundService foregroundService = new ForegroundService();
            // sendData is static, so the packet goes out through the service class whatever the
            // new instance holds.
            ForegroundService.sendData(PacketFactory.createPacket(WearfitBleManager.mode), false);
            return;
        } else if (id == 59) {
            // Both flags are written before the service is stopped. apply saves in the background
            // but updates the in-memory preferences at once, so readers in this process see the
            // new values right away.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            SharedPreferences.Editor disabledEditor = editor.putBoolean("service_disabled", true);
            SharedPreferences.Editor resumeEditor = disabledEditor.putBoolean("resume_service", true);
            resumeEditor.apply();
            WatchFragment watchFragment = new WatchFragment();
            WatchFragment.Companion.stopForegroundService(context);
            return;
        } else {
            ArrayList<ServiceRef> registeredServices = services;
            // Reminders: the reminder number is id minus 30, so id 33 is reminder 3.
            if (id >= 30) {
                dbHandler.insertEventValue(calendar, 17, id);
                if (!registeredServices.isEmpty()) {
                    int reminderIndex = id - 30;
                    Iterator<ServiceRef> it = registeredServices.iterator();
                    while (it.hasNext()) {
                        ForegroundService foregroundService = (ForegroundService) it.next();
                        // The watch text is built by the StringUtils helpers from str and a string
                        // of 125 spaces; str is read without a null check here.
                        String text = StringUtils.replaceRange(StringUtils.repeat(125, " "), 0, str.length(), str).toString();
                        // When the watch does not take the reminder, a phone notification is shown
                        // instead with id reminderIndex plus 5800. For id 33 that is notification
                        // 5803, titled with the reminder name and "3".
                        if (!ForegroundService.sendReminder(icon, text)) {
                            Context serviceContext = foregroundService.getAppContext();
                            String title = foregroundService.getAppContext().getString(R.string.reminder_name) + " " + reminderIndex;
                            ForegroundService.showNotification(serviceContext, reminderIndex + 5800, title, str);
                        }
                    }
                    return;
                }
                // With no registered service the reminder goes straight to a notification, using
                // the same id and title rule but the receiver's own context.
                new ForegroundService();
                ForegroundService.showNotification(context, id + 5800 - 30, context.getString(R.string.reminder_name) + " " + (id - 30), str);
                return;
            }
            // Measurement: event 9 records the request, then each registered service sends the
            // fixed command bytes.
            dbHandler.insertEventValue(calendar, 9, id);
            if (!registeredServices.isEmpty()) {
                Iterator<ServiceRef> it = registeredServices.iterator();
                while (it.hasNext()) {
                    ForegroundService foregroundService = (ForegroundService) it.next();
                    DbHandler serviceDbHandler = new DbHandler(foregroundService);
                    Calendar serviceCalendar = Calendar.getInstance(Locale.getDefault());
                    // Because sendData is static, the command is sent once per registered entry
                    // rather than once overall.
                    boolean written = ForegroundService.sendData(WatchUtilsKt.toByteArray(171, 0, 4, 255, 50, 128, 1), false);
                    if (written) {
                        serviceDbHandler.insertEventValue(serviceCalendar, 11, id);
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler = new Handler(mainLooper);
                        // After a successful write, the matching upload task runs on the main
                        // thread 60000 ms (one minute) later, once per registered entry.
                        handler.postDelayed(new UploadTask(foregroundService, serviceDbHandler, id, 6), 60000L);
                    } else {
                        // The command could not be written, so the measurement is left pending
                        serviceDbHandler.insertEventValue(serviceCalendar, 13, id);
                        ForegroundService.pendingMeasure = true;
                        ForegroundService.pendingMeasureId = id;
                    }
                }
                return;
            }
            // With no service to send through, event 10 is the only record of this measurement id.
            dbHandler.insertEventValue(calendar, 10, id);
            return;
        }
    }
}
