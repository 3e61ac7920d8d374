/*
 * Creates, tunes and removes the app's notification channels under two ids: example.chronos.alerts
 * at high importance and example.chronos.service at minimum importance. The caller must register
 * each returned channel with a NotificationManager. The light and vibration setters take effect
 * only if they run before that registration, because the system keeps a channel's first settings.
 */
package app.chronos.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class NotificationChannels {

    public static NotificationChannel createInfoChannel() {
        // Shares its id with createAlertsChannel, so both map to one channel; registering the
        // second one again only renames the channel that already exists.
        return new NotificationChannel("example.chronos.alerts", "Chronos Info",
                NotificationManager.IMPORTANCE_HIGH);
    }

    @SuppressWarnings("UnusedReturnValue")
    public static Intent registerSystemReceiver(Context context, IntentFilter filter) {
        // A null receiver registers nothing and returns the current sticky broadcast that matches
        // the filter, or null if none exists; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @SuppressWarnings("unused")
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    @SuppressWarnings("unused")
    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    @SuppressWarnings("unused")
    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    @SuppressWarnings("unused")
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void placeholder() {
    }

    public static NotificationChannel createAlertsChannel() {
        return new NotificationChannel("example.chronos.alerts", "Alerts & Updates",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static void deleteServiceChannel(NotificationManager manager) {
        // Uses the same id as createServiceChannel, so it removes that channel along with its user
        // settings.
        manager.deleteNotificationChannel("example.chronos.service");
    }

    public static NotificationChannel createServiceChannel(String serviceName) {
        // IMPORTANCE_MIN makes the channel silent and collapsed in the shade.
        return new NotificationChannel("example.chronos.service", serviceName,
                NotificationManager.IMPORTANCE_MIN);
    }
}
