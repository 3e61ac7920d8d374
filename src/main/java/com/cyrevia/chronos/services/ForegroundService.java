package com.cyrevia.chronos.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.ble.WearfitBleManager;
import app.chronos.support.ConnectionListener;
import app.chronos.support.DbHandler;
import app.chronos.support.ForegroundServiceTask;
import app.chronos.support.NotificationChannels;
import app.chronos.support.PacketSender;
import app.chronos.support.ServiceEventReceiver;
import app.chronos.support.SystemCompat;
import app.chronos.support.UploadCompletionTask;
import app.protocol.BarcodeProtocol;
import app.watchface.AlarmData;
import app.watchface.EventType;
import app.watchface.TimedRecord;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;
import app.watchface.WatchFaceInfo;

import ble.BleManager;

import callbacks.CallListener;
import callbacks.ServiceCallback;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.IconsFragment;
import com.cyrevia.chronos.receivers.ChargeStateReceiver;
import com.cyrevia.chronos.receivers.MeasureReceiver;
import com.cyrevia.chronos.receivers.PhoneCallReceiver;

import events.BluetoothEventListener;
import events.EventBus;
import events.ServiceRef;

import models.BloodPressureRecord;
import models.HeartRateRecord;
import models.Spo2Record;

import packets.EventData;
import packets.PacketFactory;

import prefs.PrefsUtil;

import state.ServiceState;

import tasks.TimeoutRunnable;

/**
 * The foreground service that holds the link to the watch. It connects through a
 * WearfitBleManager (whose GattCallbackHandler runs the GATT requests and the connection setup),
 * keeps the ongoing notification (id 263241729) up to date, hands frames from the watch to the
 * protocol handling below, and carries the shared state that the screens read and set.
 *
 * Commands go out through the static send call sendData, which returns false
 * while no watch is connected and ready. Frames of the watch protocol are described in
 * packets.PacketFactory.
 */
public class ForegroundService extends Service implements CallListener, ServiceCallback, ServiceRef, BluetoothEventListener {
    public static final String CHANNEL_ID = "example.chronos.service";
    public static final int NOTIFICATION_ID = 263241729;

    // ----- the link -----
    /** The manager of the current link; null until the service connected once. */
    public static BleManager bleManager;
    /** The watch being served, null until the service started. */
    public static BluetoothDevice device;

    /**
     * The shared service state: value holds the WatchConfig of the current watch (name in type,
     * address in text, battery level, enabled while connected and ready), running is true while
     * the service runs.
     */
    public static final ServiceState watchState = newState();

    /** 1 while the service holds a link (connected or connecting), 0 otherwise. */
    public static int connectionState;
    public static int connectionMode;
    public static boolean running;
    public static boolean isActive;
    /** True while commands are being written. */
    public static boolean processing;
    public static int startId;
    public static int restartState;
    public static int statusMode;
    public static int queueCount;
    public static int reconnectAttempts;
    /** Seconds between a lost link and the reconnection attempt. */
    public static int reconnectDelay = 30;
    public static boolean autoReconnect = true;
    public static int disconnectAlert;
    public static boolean lostState;
    public static int lostTimeDelay;
    public static boolean withResponse;

    // ----- the watch -----
    public static int watchId = -1;
    public static String watchVersion = "";
    public static String watchHexStr = "";
    public static String watchSettingsString = "";
    public static String deviceName = "";
    public static String deviceModel = "";
    public static String espInfo = "";
    public static boolean selfTestPending;

    // ----- settings sent to the watch -----
    public static boolean raiseToWake;
    public static int currentMode;
    public static boolean sosEnabled;
    public static boolean twelveHour;
    public static int units;
    public static int temperatureUnit;
    public static int distanceUnit;
    /** Step length in centimetres, used for the distance shown by the widget. */
    public static int stepLength = 70;
    public static int userWidth;
    public static Object userProfile;
    public static Object unitSettings;
    public static Object currentSettings;
    public static Object displaySettings;
    public static int userSyncTarget;
    public static int userUpdateMode;
    public static int iconSet;
    public static int primarySelection;
    public static int secondarySelection;
    public static int language;
    public static String LANGUAGE = "en";
    public static int fontRed;
    public static int fontGreen;
    public static int fontBlue;
    public static int fontPosition;
    public static int fontStyle;
    public static boolean hourlyMeasure;
    public static int activityNotificationLevel;
    public static boolean dndCharge;
    public static boolean screenOn;
    public static boolean findPhone;
    public static boolean plugged;
    public static boolean unplugged;
    public static final BatteryNotice highBatteryNotice = new BatteryNotice(75, 1);
    public static final BatteryNotice lowBatteryNotice = new BatteryNotice(20, 3);
    public static int highByte;
    public static int midByte;
    public static int lowByte;

    // ----- notifications forwarded to the watch -----
    public static boolean callNotify = true;
    public static boolean smsNotify = true;
    public static boolean hideCall;
    public static boolean hideSms;
    public static boolean capitalize;
    public static boolean convertGreek;
    public static boolean emojiConvert;
    public static boolean splitPackets;
    public static boolean sendToWatch = true;
    public static boolean notificationAlert;
    public static boolean notificationBuffer;
    public static boolean notificationTime;
    public static boolean notificationTitle;
    public static int notificationLength = 250;
    public static int notificationDelay;
    public static int notificationIcon;
    public static boolean notificationResponse;
    public static boolean showDevicePrefix;
    public static boolean useDefaultTitle;
    public static String defaultTitle = "";
    public static boolean resendEnabled = true;
    public static int iconCode;
    public static int textWidth = 12;
    public static int width_charger_batt;
    public static boolean triggerScreen;
    public static boolean triggerScreenStart;
    public static String alertText = "";
    public static String lastBody = "";
    public static String lastAppName = "";
    /** Notifications kept for resending after a reconnection (TimedRecord). */
    public static final ArrayList pendingNotifications = new ArrayList();

    // ----- scheduled measurements -----
    public static boolean pendingCheck;
    public static int pendingHour = -1;
    public static boolean pendingMeasure;
    public static int pendingMeasureId;
    public static boolean dialUpdatePending;
    public static boolean dialPending;
    public static int hour;
    public static int minute;
    public static int second;
    public static int day;
    public static int month;

    // ----- uploads -----
    public static Handler handler = new Handler(Looper.getMainLooper());
    /** Fires when a block of an upload was not acknowledged in time. */
    public static TimeoutRunnable timeoutRunnable;
    public static boolean ackReceived;
    public static int lastAck = -1;
    public static boolean uploading;
    public static int retryCount;
    public static int repeatCount;
    public static int lastIndex = -1;
    public static int uploadIndex = -1;
    public static int uploadPart;
    public static int uploadErrors;
    public static int uploadProgress;
    public static int progress;
    public static int offset;
    public static int packetIndex;
    public static int packetSize = 244;
    /** MTU-sized write of an upload: each data packet carries chunkSize - 8 bytes. */
    public static int chunkSize = 512;
    public static int uploadChunkSize = 4096;
    public static int uploadPacketSize = 124;
    public static int faceConfig1;
    public static int faceConfig2;
    public static int faceConfig3;
    public static int faceConfig4;
    public static int faceConfig5;
    public static byte[] uploadBytes = new byte[0];
    public static byte[] firmwareData;
    public static byte[] uploadPayload;
    public static byte[] payload;
    public static byte[] dialData;

    // ----- the instance -----
    public Activity activity;
    public final Handler reconnectHandler = new Handler(Looper.getMainLooper());
    /** Holds the lost-link alert; shared, so the alert outlives the restart that the reconnect makes. */
    public static final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /** Restarts the service some time after a lost link. */
    public final Runnable reconnectRunnable = new ForegroundServiceTask(this, 1);
    /** Retries the connection two minutes after a failed attempt. */
    public final Runnable retryRunnable = new ForegroundServiceTask(this, 1);
    /** Alerts the user when a lost link has not come back within lostTimeDelay seconds (lostState on). */
    public final Runnable lostLinkRunnable = new ForegroundServiceTask(this, 0);
    public final ConnectionListener bleObserver = new ConnectionListener(this);
    public boolean connectedBefore;
    private ServiceEventReceiver bluetoothReceiver;
    private ServiceEventReceiver notificationReceiver;
    private ChargeStateReceiver chargeReceiver;

    private static ServiceState newState() {
        ServiceState serviceState = new ServiceState();
        serviceState.value = new WatchConfig();
        return serviceState;
    }

    /** The context the service runs in; the application context once created. */
    public final Context getAppContext() {
        Context base = getBaseContext();
        return base != null ? getApplicationContext() : null;
    }

    public final boolean exists() {
        return running;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = getNotifier(this, false);
        manager.createNotificationChannel(NotificationChannels.createServiceChannel(getString(R.string.app_name)));
        manager.createNotificationChannel(NotificationChannels.createAlertsChannel());
        running = true;
        watchState.running = true;
        EventBus.addListener(this);
        ChargeStateReceiver.services.add(this);
        PhoneCallReceiver.services.add(this);
        MeasureReceiver.services.add(this);
        this.bluetoothReceiver = new ServiceEventReceiver(this, 0);
        registerReceiver(this.bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), Context.RECEIVER_EXPORTED);
        this.notificationReceiver = new ServiceEventReceiver(this, 1);
        // NotificationListener hands posted notifications over as local "ESP" broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.notificationReceiver, new IntentFilter("ESP"));
        this.chargeReceiver = new ChargeStateReceiver();
        registerReceiver(this.chargeReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED);
    }

    /**
     * Shows the ongoing notification and connects to the watch stored under
     * "pref_remote_mac_address". The default address 00:00:00:00:00:01 means no watch is paired;
     * the service then stops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundService.startId = startId;
        SharedPreferences preferences = PrefsUtil.getPreferences(this);
        WatchConfig config = (WatchConfig) watchState.value;
        String name = preferences.getString("watch_name", null);
        if (name != null && !name.isEmpty()) {
            config.type = name;
        }
        SystemCompat.startForegroundNotification(this, buildNotification(false, getString(R.string.connecting) + " " + config.type, -1));
        String address = preferences.getString("pref_remote_mac_address", "00:00:00:00:00:01");
        if ("00:00:00:00:00:01".equals(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        watchId = preferences.getInt("watch_id", watchId);
        raiseToWake = preferences.getBoolean("raise_to_wake", false);
        plugged = preferences.getBoolean("plugged", false);
        unplugged = preferences.getBoolean("unplugged", false);
        callNotify = preferences.getBoolean("call_notify", false);
        units = distanceUnit = preferences.getBoolean("units", false) ? 1 : 0;
        temperatureUnit = preferences.getInt("temperature", 0);
        capitalize = preferences.getBoolean("capitalize", false);
        emojiConvert = preferences.getBoolean("emoji_convert", true);
        notificationTime = preferences.getBoolean("notification_time", false);
        notificationTitle = preferences.getBoolean("notification_title", false);
        notificationAlert = preferences.getBoolean("notification_alert", false);
        triggerScreenStart = preferences.getBoolean("trigger_screen_start", false);
        splitPackets = preferences.getBoolean("split_packets", true);
        convertGreek = preferences.getBoolean("convert_greek", Locale.getDefault().getLanguage().equals("el"));
        notificationBuffer = preferences.getBoolean("notification_buffer", false);
        notificationLength = preferences.getInt("notification_length", notificationLength);
        notificationDelay = preferences.getInt("notification_delay", 0);
        lostState = preferences.getBoolean("lost_state", false);
        lostTimeDelay = preferences.getInt("lost_time_delay", 60);
        dndCharge = preferences.getBoolean("dnd_charge", false);
        screenOn = preferences.getBoolean("screen_on", false);
        connect(this, address);
        return START_STICKY;
    }

    /** Connects to the watch at address through a new manager. False when Bluetooth is missing. */
    public final boolean connect(Context context, String address) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        BleManager old = bleManager;
        if (old != null) {
            old.close();
        }
        BluetoothDevice watch = adapter.getRemoteDevice(address);
        device = watch;
        ((WatchConfig) watchState.value).text = address;
        WearfitBleManager manager = new WearfitBleManager(context.getApplicationContext());
        manager.listener = this.bleObserver;
        bleManager = manager;
        connectionState = 1;
        manager.connect(watch).retry(3, 200).enqueue();
        return true;
    }

    @Override
    public void onDestroy() {
        running = false;
        watchState.running = false;
        connectionState = 0;
        EventBus.removeListener(this);
        ChargeStateReceiver.services.remove(this);
        PhoneCallReceiver.services.remove(this);
        MeasureReceiver.services.remove(this);
        this.reconnectHandler.removeCallbacksAndMessages(null);
        unregister(this.bluetoothReceiver);
        if (this.notificationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.notificationReceiver);
        }
        unregister(this.chargeReceiver);
        BleManager manager = bleManager;
        if (manager != null) {
            manager.close();
        }
        bleManager = null;
        ((WatchConfig) watchState.value).enabled = false;
        EventBus.post(new WatchEvent(EventType.EVENT_SERVICE_STATE, false, 0, "Service stopped", null));
        super.onDestroy();
    }

    private void unregister(android.content.BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    // ----- sending -----

    /**
     * Writes one frame to the watch. False when no watch is connected and ready, or the frame was
     * not accepted. An empty frame is accepted but not written.
     */
    public static boolean sendData(byte[] data, boolean withResponse) {
        BleManager manager = bleManager;
        if (!(manager instanceof WearfitBleManager) || data == null) {
            return false;
        }
        processing = true;
        try {
            return ((WearfitBleManager) manager).sendPacket(data);
        } finally {
            processing = false;
        }
    }

    public static boolean sendData(byte[] data) {
        return sendData(data, false);
    }

    private static boolean isWearfit() {
        return WearfitBleManager.mode == BarcodeProtocol.WEARFIT;
    }

    private static boolean command(int command, int... args) {
        if (!isWearfit()) {
            return false;
        }
        return sendData(PacketFactory.frame(command, args), false);
    }

    // ----- messages to the watch -----

    /**
     * Shows text on the watch with the given icon (1 call, 3 missed call, others per app), as the
     * Advanced settings shape it: the time first (notificationTime), Greek as Latin letters
     * (convertGreek), emoji as their names (emojiConvert), cut to notificationLength, and, with
     * splitPackets, in as many frames as the text needs (otherwise the one frame cuts it). While
     * Do not disturb holds only ignoreDnd messages go out. A frame that could not be written waits
     * in pendingNotifications for the link while notificationBuffer is on. show false is kept for
     * the caller's choice; the watch decides whether to buzz.
     */
    public final boolean sendNotification(String text, int icon, boolean show, boolean ignoreDnd) {
        if (!sendToWatch || text == null || !ignoreDnd && doNotDisturb()) {
            return false;
        }
        String message = notificationTime ? new java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(new java.util.Date()) + " " + text : text;
        message = capitalize ? message.toUpperCase(Locale.getDefault()) : message;
        message = convertGreek ? android.icu.text.Transliterator.getInstance("Greek-Latin").transliterate(message) : message;
        message = emojiConvert ? emojiNames(message) : message;
        if (message.length() > notificationLength) {
            message = message.substring(0, notificationLength);
        }
        boolean sent = true;
        do {
            int end = message.length();
            while (splitPackets && message.substring(0, end).getBytes(StandardCharsets.UTF_8).length > PacketFactory.MESSAGE_TEXT_BYTES) {
                end = message.offsetByCodePoints(end, -1);
            }
            String part = message.substring(0, end);
            message = message.substring(end);
            if (!sendData(PacketFactory.notificationPacket(WearfitBleManager.mode, "", "", part, icon), notificationResponse)) {
                sent = false;
                if (notificationBuffer) {
                    TimedRecord record = new TimedRecord(icon, System.currentTimeMillis(), "");
                    record.message = part;
                    pendingNotifications.add(record);
                }
            }
        } while (!message.isEmpty());
        return sent;
    }

    /** Do not disturb: the phone charges while dndCharge is on, or its screen is on while screenOn is. */
    private static boolean doNotDisturb() {
        Context context = bleManager != null ? bleManager.context : null;
        return context != null && (dndCharge && context.getSystemService(BatteryManager.class).isCharging()
                || screenOn && context.getSystemService(android.os.PowerManager.class).isInteractive());
    }

    /**
     * Each emoji as its lower-case Unicode name in brackets, which the watch can draw; the joiners
     * and variation selectors between emoji are dropped.
     */
    private static String emojiNames(String text) {
        StringBuilder out = new StringBuilder();
        text.codePoints().forEach(cp -> {
            if (cp > 0xFF && android.icu.lang.UCharacter.hasBinaryProperty(cp, android.icu.lang.UProperty.EMOJI)) {
                out.append('(').append(android.icu.lang.UCharacter.getName(cp).toLowerCase(Locale.ROOT)).append(')');
            } else if (cp <= 0xFF || !android.icu.lang.UCharacter.hasBinaryProperty(cp, android.icu.lang.UProperty.EMOJI_COMPONENT)) {
                out.appendCodePoint(cp);
            }
        });
        return out.toString();
    }

    public final boolean sendNotification(String text, int icon, int iconCode, boolean ignoreDnd) {
        return sendNotification(text, icon != 0 ? icon : iconCode, true, ignoreDnd);
    }

    /** Sends a test message with the given icon; true when the watch took it. */
    public static boolean sendNotification(int icon, String text) {
        return sendData(PacketFactory.notificationPacket(WearfitBleManager.mode, "", "", text, icon), false);
    }

    /** Shows a sample message with the given icon on the watch, so the user can check the icon. */
    public final boolean sendIcon(Context context, int icon) {
        return sendNotification(icon, context.getString(R.string.app_name));
    }

    /**
     * Sends the state of the notification icon id from IconsFragment.allIcons (AB 00 05 FF 72 80 id
     * 1 on / 0 off), as at connect; false when the watch did not take it.
     */
    public final boolean connectWatch(Context context, String name, int id) {
        for (WatchFaceInfo icon : IconsFragment.allIcons) {
            if (icon.id == id) {
                return command(0x72, id, icon.enabled ? 1 : 0);
            }
        }
        return false;
    }

    /** Sends a typed test message with the chosen icon, formatted as notifications are; true when the watch took it. */
    public final boolean sendNotification(Context context, String text, int icon) {
        return sendNotification(text, icon, true, false);
    }

    /** A reminder text for the watch; false when it could not be sent. */
    public static boolean sendReminder(int icon, String text) {
        return sendData(PacketFactory.notificationPacket(WearfitBleManager.mode, "", "", text == null ? "" : text.trim(), icon), false);
    }

    /** Reports the test notification back to the watch after the self test. */
    public final void transmit_mail(int notificationId) {
        sendNotification("Test " + notificationId, 0, true, false);
    }

    // ----- settings -----

    /** Turns raise-to-wake on the watch on or off (command 0x77). */
    public final boolean setRaiseToWake(boolean enabled) {
        raiseToWake = enabled;
        return command(0x77, enabled ? 1 : 0);
    }

    /** The watch's display mode (command 0x7C). */
    public final boolean sendMode(int mode) {
        currentMode = mode;
        return command(0x7C, mode);
    }

    /** 12 or 24 hour time on the watch (command 0x7C with the clock flag). */
    public final boolean updateClockFormat(boolean twelve) {
        twelveHour = twelve;
        return command(0x7C, twelve ? 1 : 0);
    }

    /** Hourly measurements on or off (command 0x78). */
    public final boolean updateMeasure(boolean enabled) {
        hourlyMeasure = enabled;
        return command(0x78, enabled ? 1 : 0);
    }

    /** Distance and temperature units (command 0x74 arguments 1 and 2). */
    public final boolean sendUnits(Object profile, int distance, int temperature) {
        units = distance;
        distanceUnit = distance;
        temperatureUnit = temperature;
        return command(0x74, distance, temperature);
    }

    /** Step length, age, height, weight, units and step target (command 0x74). */
    public final boolean sendUserInfo(Object user, Object flag, Object target) {
        int age = 30;
        int height = 170;
        int weight = 65;
        int stepTarget = target instanceof Integer && (Integer) target != 0 ? (Integer) target : 8000;
        int length = userWidth;
        if (user instanceof app.watchface.RegionScanner) {
            app.watchface.RegionScanner profile = (app.watchface.RegionScanner) user;
            height = profile.right != 0 ? profile.right : height;
            weight = profile.bottom != 0 ? profile.bottom : weight;
            age = profile.getAge() != 0 ? profile.getAge() : age;
            stepTarget = profile.top != 0 ? profile.top : stepTarget;
            length = profile.width != 0 ? profile.width : length;
        }
        stepLength = length != 0 ? length : (int) (height * 0.415f);
        return command(0x74, stepLength, age, height, weight, distanceUnit, stepTarget / 1000, stepTarget % 1000 / 10);
    }

    public final boolean applyDisplaySettings(Object settings) {
        displaySettings = settings;
        return command(0x7B, fontStyle, fontPosition);
    }

    public static boolean applyFontSettings() {
        return command(0x7B, fontStyle, fontPosition, fontRed, fontGreen, fontBlue);
    }

    public static boolean applySelection() {
        return command(0x79, primarySelection, secondarySelection);
    }

    public final boolean setAlertFlags(int flags) {
        return command(0x7A, flags);
    }

    /** The user's schedule row (sleep window), kind 1. */
    public final boolean sendReminderSchedule(ArrayList schedule) {
        return sendScheduleRow(0x75, schedule);
    }

    /** The sedentary row, kind 2. */
    public final boolean sendAlertSchedule(ArrayList schedule) {
        return sendScheduleRow(0x7D, schedule);
    }

    public final boolean sendPrimarySchedule(ArrayList schedule) {
        return sendScheduleRow(0x76, schedule);
    }

    public final boolean sendSecondarySchedule(ArrayList schedule) {
        return sendScheduleRow(0x7E, schedule);
    }

    /**
     * A schedule row: index 5 the state (1 on), 1 to 4 start hour, start minute, end hour, end
     * minute, 6 the interval in minutes when present.
     */
    private static boolean sendScheduleRow(int command, ArrayList row) {
        if (row == null || row.size() < 6) {
            return false;
        }
        int interval = row.size() > 6 ? intAt(row, 6) : 0;
        return command(command, intAt(row, 5) == 1 ? 1 : 0, intAt(row, 1), intAt(row, 2), intAt(row, 3), intAt(row, 4), interval);
    }

    private static int intAt(ArrayList row, int index) {
        Object value = row.get(index);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Sends one alarm (command 0x73): id, state, hour, minute and the weekday bits. */
    public final boolean sendAlarm(AlarmData alarm) {
        return command(0x73, alarm.id, alarm.enabled ? 1 : 0, alarm.hour, alarm.minute, alarm.repeat);
    }

    /** Whether the alarm can be stored on the watch: the watch holds alarms 0 to 7. */
    public final boolean canSetAlarm(AlarmData alarm) {
        return alarm != null && alarm.id >= 0 && alarm.id < 8;
    }

    /** Sends the three value bytes set in highByte, midByte and lowByte (command 0x7F). */
    public static boolean sendUpdate() {
        return command(0x7F, highByte, midByte, lowByte);
    }

    /** UV index and air pressure for the watch's weather page (command 0x7E). */
    public static boolean updateUvPressure(int uv, int pressure) {
        return command(0x7E, uv, pressure >> 8, pressure & 0xff);
    }

    /** The city name shown with the weather (command 0x7E with a text). */
    public static boolean setWeatherCity(String city) {
        if (!isWearfit() || city == null) {
            return false;
        }
        byte[] name = city.getBytes(StandardCharsets.UTF_8);
        int[] args = new int[Math.min(name.length, 32) + 1];
        args[0] = 1;
        for (int i = 1; i < args.length; i++) {
            args[i] = name[i - 1];
        }
        return sendData(PacketFactory.frame(0x7E, args), false);
    }

    /** Today's totals for the watch (command 0x51 with the values). */
    public static boolean pushStats(Object stats) {
        if (!(stats instanceof app.watchface.DailyStats)) {
            return false;
        }
        app.watchface.DailyStats daily = (app.watchface.DailyStats) stats;
        return command(0x51, 1, daily.steps >> 16, daily.steps >> 8, daily.steps, daily.calories >> 8, daily.calories);
    }

    /** Starts the service from a screen (mode 3 restarts a running one). */
    public final void start(Context context, int mode) {
        Intent intent = new Intent(context, ForegroundService.class);
        if (mode == 3) {
            context.stopService(intent);
        }
        context.startService(intent);
    }

    // ----- uploads -----

    /**
     * Starts sending the payload set by the caller (uploadPayload, payload or dialData), from
     * block index. Each 1 KiB block goes as a 0xCA header and data packets; the watch acknowledges
     * each block and the next one follows (UploadCompletionTask).
     */
    public final void startUpload(Context context, int index) {
        byte[] data = uploadPayload != null ? uploadPayload : payload != null ? payload : dialData;
        if (data == null) {
            return;
        }
        firmwareData = data;
        repeatCount = 0;
        lastIndex = -1;
        uploadIndex = index;
        sendBlock(context, index);
    }

    public final void sendBlock(Context context, int index) {
        byte[] firmware = firmwareData;
        if (firmware == null || chunkSize <= 8) {
            return;
        }
        int length = firmware.length;
        int end = Math.min(1024 * (index + 1), length);
        int start = Math.min(index * 1024, end);
        int lastBlock = end >= length ? 1 : 0;
        byte[] block = java.util.Arrays.copyOfRange(firmware, start, end);
        int payloadSize = chunkSize - 8;
        double blocks = Math.ceil(length / 1024.0d);
        d0.Checksum checksum = new d0.Checksum();
        checksum.update(block);
        byte[] finish = checksum.finish();
        byte[] header = app.devices.WatchUtilsKt.toByteArray(202, block.length / 256, block.length % 256, index / 256, index % 256,
                finish[1], finish[0], lastBlock, (length >> 24) & 255, (length >> 16) & 255, (length >> 8) & 255, length & 255);
        sendPacket(header, blocks == 0 ? 0 : (int) (index / blocks * 100), context,
                new PacketSender(block.length / payloadSize, payloadSize, block, this, block.length % payloadSize, 0));
        if (timeoutRunnable == null) {
            timeoutRunnable = new TimeoutRunnable(this);
        }
        scheduleNextBlock();
    }

    /** Writes the block header, shows the progress and sends the block's data packets. */
    public final void sendPacket(byte[] header, int percent, Context context, PacketSender sender) {
        uploading = true;
        uploadIndex = header.length > 4 ? (header[3] & 0xff) * 256 + (header[4] & 0xff) : uploadIndex;
        sendData(header, false);
        showProgressNotification(context, "Uploading", percent);
        updateProgress(context, percent);
        sender.invoke();
    }

    /** Arms the acknowledgement timeout for the block just sent (ten seconds). */
    public static void scheduleNextBlock() {
        TimeoutRunnable timeout = timeoutRunnable;
        if (timeout == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, 10000L);
    }

    // ----- frames from the watch -----

    @Override
    public void onEvent(WatchEvent event) {
        if (event.type == EventType.DATA_RECEIVED && event.data != null) {
            handleWatchData(event.data);
        }
    }

    /**
     * Handles one frame from the watch: 0xCA acknowledges an upload block, 0xAB frames carry the
     * battery level (0x91), timed measurement results (0x32), the firmware version (0x92), the
     * day's running step and calorie totals (0x51: AB 00 len FF 51 80 steps[3] calories[3]), a sleep
     * segment (0x52: AB 00 len FF 52 80 year-2000 month day hour minute type minutes[2]) and the
     * camera shutter (0x79). Single measurement results (0x31), and timed ones while the health
     * screen listens (isActive), are stored by the health screen.
     */
    public final void handleWatchData(EventData data) {
        byte[] bytes = data.a;
        if (bytes == null || bytes.length == 0) {
            return;
        }
        int first = bytes[0] & 0xff;
        if (first == 0xCA && bytes.length >= 5) {
            ackReceived = true;
            lastAck = (bytes[2] & 0xff) * 256 + (bytes[3] & 0xff);
            if (timeoutRunnable == null) {
                timeoutRunnable = new TimeoutRunnable(this);
            }
            handler.post(new UploadCompletionTask(data, this, 2));
            return;
        }
        if (first != 0xAB || bytes.length < 6) {
            return;
        }
        ackReceived = true;
        int command = bytes[4] & 0xff;
        WatchConfig config = (WatchConfig) watchState.value;
        switch (command) {
            case 0x91:
                if (bytes.length >= 8) {
                    config.level = bytes[7] & 0xff;
                    if (getBaseContext() != null) {
                        new DbHandler(getAppContext()).insertBattery(config.text, config.level, System.currentTimeMillis());
                    }
                    EventBus.post(new WatchEvent(EventType.EVENT_WATCH_BATTERY, (bytes[6] & 0xff) == 1, config.level, "Battery", data));
                }
                return;
            case 0x32:
                if (getBaseContext() != null && !isActive) {
                    runScheduledTask(data, new DbHandler(getAppContext()), Calendar.getInstance(Locale.getDefault()), this);
                }
                return;
            case 0x51:
                if (bytes.length >= 12 && getBaseContext() != null) {
                    Calendar now = Calendar.getInstance(Locale.getDefault());
                    new DbHandler(getAppContext()).insertSteps(now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY),
                            (bytes[6] & 0xff) << 16 | (bytes[7] & 0xff) << 8 | (bytes[8] & 0xff), (bytes[9] & 0xff) << 16 | (bytes[10] & 0xff) << 8 | (bytes[11] & 0xff), config.text);
                }
                return;
            case 0x52:
                if (bytes.length >= 14 && getBaseContext() != null) {
                    new DbHandler(getAppContext()).insertSleep(new app.watchface.SleepRecord(bytes[6] & 0xff, bytes[7] & 0xff, bytes[8] & 0xff, bytes[9] & 0xff, bytes[10] & 0xff,
                            bytes[11] & 0xff, (bytes[12] & 0xff) << 8 | (bytes[13] & 0xff), String.valueOf(System.currentTimeMillis())));
                }
                return;
            case 0x79:
                EventBus.post(new WatchEvent(EventType.CAMERA_ACTION, true, 0, "Camera", data));
                return;
            case 0x92:
                if (bytes.length > 7) {
                    watchVersion = String.valueOf(bytes[6] + (float) bytes[7] / 100); // the OTA version, as BraceletStatus reads it
                    watchId = bytes.length > 18 ? bytes[18] & 0xff : watchId; // the type getDeviceProfile reads
                    watchHexStr = app.devices.WatchUtilsKt.joinBytes(bytes, "-", "", ""); // the status block as "AB-00-11-FF-92-..."
                    PrefsUtil.getPreferences(this).edit().putInt("watch_id", watchId).putString("watch_version", watchVersion).putString("identifier", watchHexStr).apply();
                    EventBus.post(new WatchEvent(EventType.WATCH_INFO, true, 0, watchVersion, data));
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores a timed measurement result frame (AB 00 len FF 32 80 heart-rate oxygen systolic
     * diastolic) taken at time; a value of 0 was not measured.
     */
    public static void runScheduledTask(EventData data, DbHandler dbHandler, Calendar time, ForegroundService service) {
        byte[] bytes = data.a;
        if (bytes == null || bytes.length < 10) {
            return;
        }
        String mac = ((WatchConfig) watchState.value).text;
        int year = time.get(Calendar.YEAR) - 2000;
        int month = time.get(Calendar.MONTH) + 1;
        int day = time.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = time.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = time.get(Calendar.MINUTE);
        if ((bytes[6] & 0xff) != 0) {
            dbHandler.insertHeartRate(new HeartRateRecord(year, month, day, hourOfDay, minuteOfHour, bytes[6] & 0xff, 0, mac));
        }
        if ((bytes[7] & 0xff) != 0) {
            dbHandler.insertSpo2(new Spo2Record(year, month, day, hourOfDay, minuteOfHour, bytes[7] & 0xff, 0, mac));
        }
        if ((bytes[8] & 0xff) != 0) {
            dbHandler.insertBloodPressure(new BloodPressureRecord(year, month, day, hourOfDay, minuteOfHour, bytes[8] & 0xff, bytes[9] & 0xff, 0, mac));
        }
    }

    // ----- notifications on the phone -----

    private Notification buildNotification(boolean alert, String text, int priority) {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, alert ? "example.chronos.alerts" : CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(!alert)
                .setPriority(priority < -2 ? NotificationCompat.PRIORITY_MIN : Math.max(-2, Math.min(2, priority)))
                .setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * Replaces the notification id with text. alert uses the alerts channel, so the user hears
     * it; priority -10 gives the lowest.
     */
    public final void showNotification(boolean alert, String text, int priority, int id) {
        if (getBaseContext() == null) {
            return;
        }
        getNotifier(this, false).notify(id, buildNotification(alert, text, priority));
    }

    /**
     * Updates the service notification from outside the running service (the daily dial, after it
     * was sent): mode 0 says the day's dial was installed.
     */
    public final void updateNotification(Context context, int mode) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.dials_installed))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .build();
        getNotifier(context, false).notify(263241729, notification);
    }

    /** A plain notification on the alerts channel, for reminders the watch could not show. */
    public static void showNotification(Context context, int id, String title, String text) {
        NotificationManager manager = getNotifier(context, true);
        Notification notification = new NotificationCompat.Builder(context, "example.chronos.alerts")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    /** Shows the upload progress as notification 263241730. */
    public static void showProgressNotification(Context context, String text, int percent) {
        NotificationManager manager = getNotifier(context, true);
        Notification notification = new NotificationCompat.Builder(context, "example.chronos.alerts")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(text)
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .setOngoing(percent < 100)
                .build();
        manager.notify(263241730, notification);
    }

    /** Posts the upload progress to the screens. */
    public static void updateProgress(Context context, int percent) {
        uploadProgress = percent;
        progress = percent;
        EventBus.post(new WatchEvent(EventType.EVENT_PROGRESS, true, percent, "Progress", null));
    }

    public static void onProgress(Context context, int percent) {
        showProgressNotification(context, "Uploading", percent);
        updateProgress(context, percent);
    }

    public static void cancelNotification(Context context, int id) {
        getNotifier(context, false).cancel(id);
    }

    /**
     * The notification manager; with createChannel the alerts channel is created first, so alerts
     * show on Android 8.0 and later.
     */
    public static NotificationManager getNotifier(Context context, boolean createChannel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (createChannel) {
            manager.createNotificationChannel(NotificationChannels.createAlertsChannel());
        }
        return manager;
    }

    // ----- phone events -----

    @Override
    public final void onCallStateChanged() {
        Log.d("ForegroundService", "call state changed");
    }

    /** Tells the watch that the phone charger was plugged in or out, when asked to. */
    @Override
    public final void onChargingStateChanged(Context context, boolean pluggedIn) {
        if ((pluggedIn && plugged) || (!pluggedIn && unplugged)) {
            String text = pluggedIn ? "Phone charging" : "Phone unplugged";
            sendNotification(text, width_charger_batt, true, false);
        }
    }

    /** Sends the phone's battery level to the watch (command 0x91 from the phone). */
    @Override
    public final void onBatteryChanged(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int chargeStatus = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (level < 0 || scale <= 0) {
            return;
        }
        int percent = level * 100 / scale;
        boolean charging = chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING || chargeStatus == BatteryManager.BATTERY_STATUS_FULL;
        if (highBatteryNotice.enabled && charging && percent >= highBatteryNotice.threshold) {
            sendNotification(alertText.isEmpty() ? "Battery " + percent + "%" : alertText, highBatteryNotice.icon, true, false);
        } else if (lowBatteryNotice.enabled && !charging && percent <= lowBatteryNotice.threshold) {
            sendNotification(alertText.isEmpty() ? "Battery " + percent + "%" : alertText, lowBatteryNotice.icon, true, false);
        }
    }

    /** A battery notice: on or off, the level that triggers it, and the icon it shows. */
    public static final class BatteryNotice {
        public boolean enabled;
        public int threshold;
        public int icon;

        public BatteryNotice(int threshold, int icon) {
            this.threshold = threshold;
            this.icon = icon;
        }
    }
}
