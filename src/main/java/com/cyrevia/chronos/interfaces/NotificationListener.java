package com.cyrevia.chronos.interfaces;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Set;

import app.devices.WatchUtilsKt;
import app.watchface.AppEntry;
import prefs.PrefsUtil;

/**
 * Forwards the notifications of the apps chosen for the watch. The choice is the
 * "PREFS_KEY_ALLOWED_PACKAGES" set of "0xicon|package/filters" entries (AppEntry, read by
 * WatchUtilsKt.parseScheduleEntries); a posted notification of such an app
 * goes to the foreground service as an "ESP" local broadcast (ServiceEventReceiver), which builds
 * the message and writes it to the watch.
 */
public final class NotificationListener extends NotificationListenerService {
    /** Forwarding on or off: MainActivity turns it on only while an activation key is active. */
    public static boolean enabled;
    /** True while the listener is connected to the system; cleared while a watch is being set up. */
    public static boolean active;
    /** Ids of the notifications currently shown, as Integers. */
    public static final ArrayList activeNotifications = new ArrayList();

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
        Intent intent = new Intent("ESP");
        intent.putExtra("EXTRA_NOTIFICATION_ID_INT", sbn.getId());
        intent.putExtra("EXTRA_PACKAGE", sbn.getPackageName());
        intent.putExtra("EXTRA_APP_NAME", appName(sbn.getPackageName()));
        intent.putExtra("EXTRA_TITLE", String.valueOf(title));
        intent.putExtra("EXTRA_BODY", String.valueOf(text));
        intent.putExtra("EXTRA_ICON", icon.intValue());
        intent.putExtra("EXTRA_NOTIFICATION_DISMISSED", false);
        intent.putExtra("EXTRA_TIMESTAMP_LONG", sbn.getPostTime());
        intent.putExtra("EXTRA_SHOW", true);
        intent.putExtra("EXTRA_IGNORE_DND", false);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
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
