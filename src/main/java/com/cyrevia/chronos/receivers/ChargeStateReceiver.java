/*
 * Fans out the system's power-connected, power-disconnected and battery-changed broadcasts to
 * every callback in the static services list, casting each one to ForegroundService. A connection
 * change becomes onChargingStateChanged with true or false, and a battery update becomes
 * onBatteryChanged. Any other action, or a null action, is ignored.
 */
package com.cyrevia.chronos.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.ServiceCallback;

import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChargeStateReceiver extends BroadcastReceiver {

    /**
     * Process-wide listener list, read on every broadcast. Each entry is cast to ForegroundService
     * in onReceive, so anything else added here fails at that cast.
     */
    public final static ArrayList<ServiceCallback> services = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            Iterable listeners = services;
            // The hash comparison only picks a branch. Each branch still checks the action with
            // equals, so a different string with the same hash returns without notifying anyone.
            int hashCode = action.hashCode();
            if (hashCode != -1886648615) {
                if (hashCode != -1538406691) {
                    if (hashCode != 1019184907 || !action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        return;
                    }
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ServiceCallback serviceCallback = (ServiceCallback) it.next();
                        ForegroundService foregroundService = (ForegroundService) serviceCallback;
                        // true marks power as connected; the disconnected branch below passes
                        // false.
                        foregroundService.onChargingStateChanged(context, true);
                    }
                    return;
                }
                if (!action.equals("android.intent.action.BATTERY_CHANGED")) {
                    return;
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ServiceCallback serviceCallback = (ServiceCallback) it.next();
                    ForegroundService foregroundService = (ForegroundService) serviceCallback;
                    foregroundService.onBatteryChanged(context);
                }
                return;
            }
            if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ServiceCallback serviceCallback = (ServiceCallback) it.next();
                    ForegroundService foregroundService = (ForegroundService) serviceCallback;
                    foregroundService.onChargingStateChanged(context, false);
                }
            }
        }
    }
}
