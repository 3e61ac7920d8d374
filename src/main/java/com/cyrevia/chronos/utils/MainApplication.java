package com.cyrevia.chronos.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.devices.WatchUtilsKt;

import prefs.PrefsUtil;

import p2.AppBase;

import kotlin.jvm.internal.Intrinsics;

public final class MainApplication extends AppBase {
    public static final byte[] encodedName = WatchUtilsKt.toByteArray(99, 111, 109, 46, 102, 98, 105, 101, 103, 111, 46, 99, 104, 114, 111, 110, 111, 115);
    public static final byte[] encodedLabel = WatchUtilsKt.toByteArray(115, 99, 114, 101, 101, 110, 67, 111, 110, 102, 105, 103);
    public static SharedPreferences appPrefs;
    public static SharedPreferences defaultPrefs;

    public static PendingIntent getActivityPendingIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 134217728 is FLAG_UPDATE_CURRENT; 201326592 is that value ORed with FLAG_IMMUTABLE
        // (67108864).
        int flag = 134217728;
        // FLAG_IMMUTABLE is added on API 23 and above
        if (Build.VERSION.SDK_INT >= 23) {
            flag = 201326592;
        }
        // Request code is always 0, so calls with matching intents share one PendingIntent, and
        // each call replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flag);
        return pendingIntent;

    }

    /**
     * Keeps the caller's flags and only ORs in FLAG_IMMUTABLE (67108864) on newer devices.
     */
    public static PendingIntent getBroadcastPendingIntent(Context context, int reqCode, Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        int flag = flags;
        // FLAG_IMMUTABLE is added on API 23 and above
        if (Build.VERSION.SDK_INT >= 23) {
            flag |= 67108864;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reqCode, intent, flag);
        return pendingIntent;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Mode 0 is MODE_PRIVATE. Both static preference fields stay null until this runs.
        // appPrefs is the default preferences file too: settings written through it (the paired
        // watch's address, the backup folder) are read back through the default preferences.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        appPrefs = prefs;
        SharedPreferences defaultSharedPreferences = PrefsUtil.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        defaultPrefs = defaultSharedPreferences;
    }
}
