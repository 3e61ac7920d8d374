/*
 * Handles Bluetooth connection callbacks for the foreground service: connecting, disconnected and
 * connection failed. Each handler resolves a display name, stores it on the shared WatchConfig in
 * ForegroundService.watchState unless it is the fallback "watch", and shows a notification built
 * from that config's type. The display name is the device's own name when allowed and available,
 * otherwise "watch". The disconnect and failure handlers also write an event row through
 * DbHandler, post an EVENT_CONNECTION event on EventBus and clear the config's enabled flag.
 * Failure additionally stops the service and schedules a retry after two minutes.
 */
package app.chronos.support;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import state.ServiceState;

import java.util.Calendar;
import java.util.Locale;

import app.logging.Logger2;

import logging.LoggerHolder;

import app.watchface.WatchConfig;
import app.watchface.WatchEvent;
import app.watchface.EventType;

import events.EventBus;

import df.DeviceListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps only the service reference; all connection state it reads or changes is static on
 * ForegroundService.
 */
public final class ConnectionListener extends DeviceListener {
    public final ForegroundService service;

    public ConnectionListener(ForegroundService service) {
        this.service = service;
    }

    @Override
    public final void onConnecting(BluetoothDevice bluetoothDevice) {
        ForegroundService service = this.service;
        // Fails fast on a null device before any getter is called on it.
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");

        Logger2 logger2 = LoggerHolder.logger;
        bluetoothDevice.getAddress();
        bluetoothDevice.getName();
        Object[] logArgs = new Object[0];
        logger2.getClass();
        Logger2.info(logArgs);
        String deviceName = "watch";

        try {
            // From API 31 on, reading a device name needs BLUETOOTH_CONNECT, so the name is read
            // only when that check returns 0 or the SDK is older. Any exception thrown here leaves
            // the fallback "watch".
            if (f1.j_2.checkSelfPermission(service.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0 || Build.VERSION.SDK_INT < 31) {
                deviceName = bluetoothDevice.getName();
                // getName can return null when the name is not known, so the fallback is restored.
                if (deviceName == null) {
                    deviceName = "watch";
                }
            }
        } catch (Exception e) {
           deviceName = "watch";
        }

        boolean connected = ForegroundService.processing;
        ServiceState state = ForegroundService.watchState;
        WatchConfig config = (WatchConfig) state.value;
        // A fallback "watch" never overwrites the stored type, so an earlier real name survives a
        // call where the name could not be read.
        if(!Intrinsics.areEqual(deviceName, "watch")){
            config.type = deviceName;
        }

        logger2 = LoggerHolder.logger;
        String message = "Connecting to " + deviceName;
        logArgs = new Object[0];
        logger2.getClass();
        Logger2.info(logArgs);
        // The text uses the stored type, not deviceName. When the name was unreadable, the
        // notification therefore still shows the last known device type.
        service.showNotification(false, service.getString(R.string.connecting) + " " + ((WatchConfig) ForegroundService.watchState.value).type, -10, 263241729);

    }

    @Override
    public final void onDisconnected(BluetoothDevice bluetoothDevice) {
        ForegroundService service = this.service;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");

        Logger2 logger2 = LoggerHolder.logger;
        bluetoothDevice.getAddress();
        bluetoothDevice.getName();
        Object[] logArgs = new Object[0];
        logger2.getClass();
        Logger2.info(logArgs);
        boolean processing = ForegroundService.processing;
        String deviceName = "watch";

        try {
            if (f1.j_2.checkSelfPermission(service.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0 || Build.VERSION.SDK_INT < 31) {
                deviceName = bluetoothDevice.getName();
                if (deviceName == null) {
                    deviceName = "watch";
                }
            }
        } catch (Exception e) {
            deviceName = "watch";
        }

        ServiceState state = ForegroundService.watchState;
        WatchConfig config = (WatchConfig) state.value;
        if(!Intrinsics.areEqual(deviceName, "watch")){
            config.type = deviceName;
        }

        logger2 = LoggerHolder.logger;
        String message = "Disconnected from " + deviceName;
        logArgs = new Object[0];
        logger2.getClass();
        Logger2.info(logArgs);
        String notificationText = service.getString(R.string.disconnected);
        ServiceState currentState = ForegroundService.watchState;
        notificationText = notificationText + " " + ((WatchConfig) currentState.value).type;
        // The first argument is true only while ForegroundService.queueCount is nonzero.
        service.showNotification(ForegroundService.queueCount != 0, notificationText, -10, 263241729);

        Context context = service.getAppContext();
        DbHandler db = new DbHandler(context);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        Intrinsics.checkNotNull(calendar);
        // Records the disconnect with type code 4, the resolved name and the current local time.
        db.insertEvent(calendar, 4, deviceName);

        Object bus = EventBus.instance;

        // Listeners get the disconnect event before enabled is cleared on the shared config.
        WatchEvent event = new WatchEvent(EventType.EVENT_CONNECTION, false, 0, "Disconnected", null);
        EventBus.post(event);
        WatchConfig cfg = (WatchConfig) currentState.value;
        // The same WatchConfig object held in watchState is changed in place, so every reader of
        // watchState sees enabled as false.
        cfg.enabled = false;
        System.currentTimeMillis();
        cfg.getClass();

    }

    @Override
    public final void onConnectionFailed(BluetoothDevice bluetoothDevice, String reason, int statusCode) {
        ForegroundService service = this.service;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");

        Logger2 logger2 = LoggerHolder.logger;
        bluetoothDevice.getAddress();
        bluetoothDevice.getName();
        Object[] logArgs = new Object[0];
        logger2.getClass();
        Logger2.info(logArgs);
        String deviceName = "watch";

        try {
            if (f1.j_2.checkSelfPermission(service.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == 0 || Build.VERSION.SDK_INT < 31) {
                deviceName = bluetoothDevice.getName();
                if (deviceName == null) {
                    deviceName = "watch";
                }
            }
        } catch (Exception e) {
           deviceName = "watch";
        }

        Logger2 errorLogger = LoggerHolder.logger;
        logArgs = new Object[0];
        errorLogger.getClass();
        Logger2.warn(logArgs);
        boolean processing = ForegroundService.processing;
        Context context = service.getAppContext();
        DbHandler db = new DbHandler(context);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int logType;
        // Status 4 posts an EVENT_SERVICE_NOT_FOUND event carrying "Watch MTU error" and logs type
        // 30. Status 133 logs type 8, and any other status logs type 6. For example, statusCode
        // 133 writes a row with type 8.
        if (statusCode != 4) {
            Intrinsics.checkNotNull(calendar);
            logType = statusCode != 133 ? 6 : 8;
        } else {
            Object bus = EventBus.instance;

            WatchEvent event = new WatchEvent(EventType.EVENT_SERVICE_NOT_FOUND, false, 4, "Watch MTU error", null);
            EventBus.post(event);
            Intrinsics.checkNotNull(calendar);
            logType = 30;
        }
        // Exactly one event row is written per failure, whichever branch chose logType.
        db.insertEvent(calendar, logType, deviceName);

        ServiceState state = ForegroundService.watchState;
        WatchConfig cfg = (WatchConfig) state.value;
        // As on disconnect, the shared config is marked disabled before the connection event is
        // posted.
        cfg.enabled = false;
        System.currentTimeMillis();
        cfg.getClass();

        Object bus = EventBus.instance;

        WatchEvent event = new WatchEvent(EventType.EVENT_CONNECTION, false, 0, "Disconnected", null);
        EventBus.post(event);
        // Stops the service using the start id it last received, so the stop applies to that start
        // request.
        service.stopSelf(ForegroundService.startId);

        logArgs = new Object[0];
        errorLogger.getClass();
        Logger2.warn(logArgs);
        // Schedules service.retryRunnable on the service's handler to run 120000 ms (two minutes)
        // later.
        service.handler.postDelayed(service.retryRunnable, 120000L);

    }

}
