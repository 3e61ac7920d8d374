package registry;

import android.content.SharedPreferences;

import java.util.ArrayList;

import app.converters.AppHelpers;
import events.BluetoothEventListener;
import events.EventBus;

/**
 * Registration of screens on the event bus (events.EventBus), under the names the screens use,
 * and the default preferences that hold the notification settings.
 */
public final class ListenerRegistry {

    /** The bus's own list of listeners. */
    public static final ArrayList<BluetoothEventListener> listeners = EventBus.listeners;

    private ListenerRegistry() {
    }

    public static void addListener(BluetoothEventListener listener) {
        EventBus.addListener(listener);
    }

    public static void removeListener(BluetoothEventListener listener) {
        EventBus.removeListener(listener);
    }

    public static void register(BluetoothEventListener listener) {
        EventBus.addListener(listener);
    }

    public static void unregister(BluetoothEventListener listener) {
        EventBus.removeListener(listener);
    }

    /** The default preferences (PREFS_KEY_ALLOWED_PACKAGES and the notification switches). */
    public static SharedPreferences getPreferences() {
        return AppHelpers.getSharedPreferences();
    }
}
