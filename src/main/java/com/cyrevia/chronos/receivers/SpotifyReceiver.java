/*
 * Logs incoming broadcasts for debugging. It reads the action and extras, then walks each extra
 * key and its value, making one debug call per entry. No state is changed and nothing is passed
 * on.
 */
package com.cyrevia.chronos.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import logging.LoggerHolder;

import java.util.Iterator;
import java.util.Objects;

import app.logging.Logger2;

public final class SpotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2 logger = LoggerHolder.INSTANCE;
        logger.debug(new Object[0]);
        String action = intent.getAction();
        logger.debug(new Object[0]);
        Objects.toString(intent.getExtras());
        logger.debug(new Object[0]);
        BaseBundle extras = intent.getExtras();
        // A broadcast with no extras skips the loop entirely.
        if (extras != null) {
            Iterator it = extras.keySet().iterator();
            String key;
            while (it.hasNext()) {
                key = (String) it.next();
                Object value = extras.get(key);
                Logger2 logger2 = LoggerHolder.INSTANCE;
                Objects.toString(value);
                logger2.debug(new Object[0]);
            }
        }
    }
}
