package com.cyrevia.chronos.interfaces;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Set;

import app.devices.WatchUtilsKt;
import app.tasks.TaggedRunnable;
import app.watchface.AppEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.LoggerHolder;
import models.NotificationItem;
import prefs.PrefsUtil;

/**
 * Forwards the notifications of the apps chosen for the watch. The choice is the
 * "PREFS_KEY_ALLOWED_PACKAGES" set of "0xicon|package/filters" entries (AppEntry, read by
 * WatchUtilsKt.parseScheduleEntries); a posted notification of such an app
 * goes, notificationDelay seconds later, to the foreground service as an "ESP" local broadcast
 * (TaggedRunnable kind 18, read by ServiceEventReceiver), which builds the message and writes it to
 * the watch unless the notification was cleared meanwhile.
 */
public final class NotificationListener extends NotificationListenerService {
    /** Forwarding on or off: MainActivity turns it on only while an activation key is active. */
    public static boolean enabled;
    /** True while the listener is connected to the system; cleared while a watch is being set up. */
    public static boolean active;
    /** Ids of the notifications currently shown, as Integers. */
    public static final ArrayList activeNotifications = new ArrayList();
    /** Runs each notification's hand-on notificationDelay seconds after it arrives. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onListenerConnected() {
        active = true;
    }

    @Override
    public void onListenerDisconnected() {
        active = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        Integer id = sbn.getId();
        if (!activeNotifications.contains(id)) {
            activeNotifications.add(id);
        }
        if (!enabled || sbn.isOngoing() || getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        Integer icon = iconFor(sbn.getPackageName());
        if (icon == null) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        if (text == null) {
            text = extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        NotificationItem item = new NotificationItem();
        item.notificationId = sbn.getId();
        item.packageName = sbn.getPackageName();
        item.appName = appName(sbn.getPackageName());
        item.title = title == null ? "" : title.toString();
        item.body = text == null ? "" : text.toString();
        item.icon = icon;
        item.timestamp = sbn.getPostTime();
        // Kind 18 hands the item on as the "ESP" broadcast, dismissed when it was cleared meanwhile.
        Function1<Integer, Unit> handedOn = handedOnId -> {
            LoggerHolder.debug("Notification handed on", handedOnId);
            return Unit.INSTANCE;
        };
        handler.postDelayed(new TaggedRunnable(item, this, handedOn, 18), ForegroundService.notificationDelay * 1000L);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn != null) {
            activeNotifications.remove(Integer.valueOf(sbn.getId()));
        }
    }

    /** The watch icon chosen for the package, or null when its notifications are not forwarded. */
    private Integer iconFor(String packageName) {
        Set<String> allowed = PrefsUtil.getPreferences(this).getStringSet("PREFS_KEY_ALLOWED_PACKAGES", null);
        if (allowed == null) {
            return null;
        }
        for (AppEntry entry : WatchUtilsKt.parseScheduleEntries(allowed)) {
            if (entry.packageName.equals(packageName)) {
                return entry.icon;
            }
        }
        return null;
    }

    private String appName(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return String.valueOf(packageManager.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
