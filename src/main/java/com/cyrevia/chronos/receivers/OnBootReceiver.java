/*
 * On a boot-time broadcast, starts the startup work on a new background thread, but only if the
 * "pref_start_at_boot" preference is on. The preference defaults to off, so nothing runs until it
 * has been set.
 */
package com.cyrevia.chronos.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import prefs.PrefsUtil;

import app.logging.Logger2;

import logging.LoggerHolder;

import startup.BootRunnable;

public final class OnBootReceiver extends BroadcastReceiver {

    public static final int startMode = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean startAtBoot = PrefsUtil.getPreferences(context).getBoolean("pref_start_at_boot", false);
        if (!startAtBoot) return;
        Logger2 logger = LoggerHolder.INSTANCE;
        logger.warn(new Object[0]);
        Thread thread = new Thread(new BootRunnable(context, 2));
        thread.start();
    }
}
