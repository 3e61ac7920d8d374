package app.watchface;

/**
 * The kinds of event sent over the event bus (events.EventBus). Listeners branch on the ordinal
 * (MainActivity.onEvent, SetupActivity.onEvent, the upload listeners, DashboardFragment.onEvent),
 * so the order of the constants is fixed:
 * 0 self test, 1 connection state, 2 sync (connecting; false means the attempt failed),
 * 3 transfer progress, 4 watch battery, 6 required service missing, 8 upload failed,
 * 9 upload succeeded, 10 data from the watch, 12 alert dialog, 14 service state,
 * 15 app schedule (restart or sleep the service), 18 send the weather.
 * CONNECT, DISCONNECT are the names some listeners give to EVENT_CONNECTION and EVENT_SYNC.
 */
public enum EventType {
    EVENT_SELF_TEST,
    EVENT_CONNECTION,
    EVENT_SYNC,
    EVENT_PROGRESS,
    EVENT_WATCH_BATTERY,
    WATCH_INFO,
    EVENT_SERVICE_NOT_FOUND,
    EVENT_QR_SCANNED,
    EVENT_UPLOAD_FAILED,
    EVENT_UPLOAD_SUCCESS,
    DATA_RECEIVED,
    EVENT_RSSI,
    EVENT_ALERT,
    EVENT_MTU_RECEIVED,
    EVENT_SERVICE_STATE,
    EVENT_APP_SCHEDULE,
    EVENT_RTW_SCHEDULE,
    EVENT_ESP_INFO,
    EVENT_SEND_WEATHER,
    CAMERA_ACTION;

    public static final EventType CONNECT = EVENT_CONNECTION;
    public static final EventType DISCONNECT = EVENT_SYNC;
}
