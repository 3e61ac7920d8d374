/*
 * Turns phone-state broadcasts into call events for the services in the static services list,
 * casting each to ForegroundService. The "state" extra becomes a TelephonyManager call state, and
 * the incoming number is replaced by a contact display name when one is found. Listeners are told
 * only when a number is present and the state differs from lastCallState, which is then updated.
 * Ringing may send an incoming-call notification, and a change from ringing to idle sends delayed
 * missed-call notifications; afterwards every extra is walked for debug logging.
 */
package com.cyrevia.chronos.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import logging.LoggerHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.logging.Logger2;

import callbacks.CallListener;

public final class PhoneCallReceiver extends BroadcastReceiver {

    /**
     * Last state acted on, kept across broadcasts for the life of the process. It starts at 0, the
     * idle value.
     */
    public static int lastCallState = 0;
    /**
     * Set on ringing and on offhook after ringing; cleared on offhook that did not follow ringing.
     */
    public static boolean inCall = false;
    public static final ArrayList<CallListener> services = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2 logger = LoggerHolder.INSTANCE;
        logger.debug(new Object[0]);
        Cursor cursor = null;
        String phoneNumber = null;
        Boolean hasResult = null;
        String state = intent.getExtras() != null ? intent.getExtras().getString("state") : null;
        String incomingNumber = intent.getExtras() != null ? intent.getExtras().getString("incoming_number") : null;
        // Missing or unknown states stay 0, which equals CALL_STATE_IDLE, so they are handled as
        // idle.
        int callState = 0;
        if (Objects.equals(state, TelephonyManager.EXTRA_STATE_IDLE)) {
            callState = TelephonyManager.CALL_STATE_IDLE;
        } else if (Objects.equals(state, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            callState = TelephonyManager.CALL_STATE_OFFHOOK;
        } else if (Objects.equals(state, TelephonyManager.EXTRA_STATE_RINGING)) {
            callState = TelephonyManager.CALL_STATE_RINGING;
        }
        // Without an incoming number, phoneNumber stays null and the state handling below is
        // skipped.
        if (incomingNumber != null) {
            phoneNumber = incomingNumber;
            // The PhoneLookup filter URI takes the encoded number as its last path segment and
            // returns matching contacts.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            try {
                cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, (String) null, (String[]) null, (String) null);
                if (cursor != null) {
                    hasResult = cursor.moveToFirst();
                }
                // Without a cursor this throws and ends in the catch below
                if (hasResult) {
                    // Column 0 is DISPLAY_NAME, the only projected column. From here on
                    // phoneNumber may hold a contact name, and the notifications show that name.
                    phoneNumber = cursor.getString(0);
                }
            } catch (Exception ex) {
                // Any failure, such as a SecurityException without contacts permission, leaves
                // phoneNumber as the raw number.
                ex.toString();
                logger.debug(new Object[0]);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        logger.debug(new Object[0]);
        // Repeated broadcasts with the same state are skipped, so listeners hear each change once.
        // For example, ringing then offhook gives two passes, while a second ringing broadcast in
        // between does nothing.
        if (phoneNumber != null && lastCallState != callState) {
            Iterable listeners = PhoneCallReceiver.services;
            switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Going from ringing to idle is treated as a missed call. Each listener's
                // message follows about two seconds after the one before, posted so that this
                // thread is not held up.
                if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                    Iterator it = listeners.iterator();
                    Handler handler = new Handler(Looper.getMainLooper());
                    long delay = 0L;
                    while (it.hasNext()) {
                        CallListener callListener = (CallListener) it.next();
                        ((ForegroundService) callListener).onCallStateChanged();
                        // Each lambda captures its own listener and number. Delays grow by 2000
                        // per listener, so the first message fires at 2000 ms and the second at
                        // 4000 ms.
                        String number = phoneNumber;
                        delay += 2000L;
                        handler.postDelayed(() -> {
                            // A notification is sent only while the service is running, a
                            // device is set and the Calls switch is on.
                            if (ForegroundService.running && ForegroundService.device != null && ForegroundService.callNotify) {
                                String message = ((ForegroundService) callListener).getAppContext().getText(R.string.missed_call) + ": " + number;
                                int iconCode = ForegroundService.iconCode;
                                ((ForegroundService) callListener).sendNotification(message, 3, iconCode, false);
                            }
                        }, delay);
                    }
                } else if (inCall) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        CallListener callListener = (CallListener) it.next();
                        ((ForegroundService) callListener).onCallStateChanged();
                    }
                } else {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        CallListener callListener = (CallListener) it.next();
                        ((ForegroundService) callListener).onCallStateChanged();
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Offhook straight from idle clears inCall, and offhook after ringing sets it;
                // listeners get the same call either way.
                if (lastCallState != TelephonyManager.CALL_STATE_RINGING) {
                    inCall = false;
                    Date date = new Date();

                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        CallListener callListener = (CallListener) it.next();
                        ((ForegroundService) callListener).onCallStateChanged();
                    }
                } else {
                    inCall = true;
                    Date date = new Date();

                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        CallListener callListener = (CallListener) it.next();
                        ((ForegroundService) callListener).onCallStateChanged();
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // Each listener is notified only while the service is running, a device is set and
                // the Calls switch is on.
                inCall = true;
                Date date = new Date();
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    CallListener callListener = (CallListener) it.next();
                    ForegroundService foregroundService = (ForegroundService) callListener;
                    // The three static checks are read for each listener, so a switch that changes
                    // mid-loop affects the remaining listeners. Ringing notifications pass type 1,
                    // where missed calls pass 3.
                    if (ForegroundService.running && ForegroundService.device != null && ForegroundService.callNotify)
                        foregroundService.sendNotification(phoneNumber, 1, ForegroundService.iconCode, false);
                }
                break;
            default:
            }
            // Updated only inside this block, so a broadcast without a number leaves the stored
            // state unchanged.
            lastCallState = callState;
        }
        Logger2 logger2 = LoggerHolder.INSTANCE;
        Objects.toString(intent.getExtras());
        logger2.debug(new Object[0]);
        // From here the code only walks the extras for debug logging and changes no state.
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            Set keys = bundle.keySet();
            for (Object obj : keys) {
                String key = (String) obj;
                Object value = bundle.get(key);
                Logger2 logger3 = LoggerHolder.INSTANCE;
                Objects.toString(value);
                logger3.debug(new Object[0]);
            }
        }
    }
}
