/*
 * Runs one notification action for a ForegroundService, picked by an int fixed at construction, so
 * one class can be posted to a Handler for several jobs. Action 0 builds and posts an alert on
 * channel example.chronos.alerts, with text filled in from the shared watch state. Action 1
 * restarts the service through a new WatchFragment. Actions 2, 3 and every other value cancel
 * notification 263241730. UploadCompletionTask posts actions 2, 3 and 4 five seconds after an
 * upload succeeds, so each of those posts clears that notification.
 */
package app.chronos.support;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.WatchFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.cyrevia.chronos.utils.MainApplication;

import state.ServiceState;

import androidx.core.app.NotificationCompat;

import n6.o_2;

import app.watchface.WatchConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundServiceTask implements Runnable {
    /**
     * Picks the branch in run(); every value other than 0 and 1 reaches the same cancel call.
     */
    public final int action;
    /**
     * The service whose context feeds each branch; it is checked for null only when run()
     * executes, not in the constructor.
     */
    public final ForegroundService service;

    public ForegroundServiceTask(ForegroundService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                ForegroundService foregroundService = service;
                boolean running = ForegroundService.running;
                // Throws a Kotlin null-check exception if the service is null; the same check
                // opens every branch before any notification work.
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                o_2 logger = gf.a_2.a;
                Object[] logArgs = new Object[0];
                logger.getClass();
                o_2.r(logArgs);
                Context appContext = foregroundService.getAppContext();
                String string = foregroundService.getAppContext().getString(R.string.lost_alert);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = foregroundService.getAppContext().getString(R.string.lost_notification);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // state.value must hold a WatchConfig, or the casts below throw ClassCastException.
                ServiceState state = ForegroundService.watchState;
                // Fill the watch name and battery level into the notification template
                String message = string2.replace("HW21", ((WatchConfig) state.value).type).replace("100", String.valueOf(((WatchConfig) state.value).level));
                // String.replace swaps every occurrence, and the level is replaced second, so a
                // watch type that contains "100" would also change; e.g. a template "HW21 at 100%"
                // with type "X" and level 42 becomes "X at 42%". Tapping the alert opens
                // MainActivity through the pending intent built from this intent.
                Intent intent = new Intent(appContext, MainActivity.class);
                new MainApplication();
                PendingIntent pendingIntent = MainApplication.getActivityPendingIntent(appContext, intent);
                // The channel id must match one created through NotificationChannels, where
                // createInfoChannel and createAlertsChannel both use it.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "example.chronos.alerts");
                builder.setSmallIcon(R.drawable.watch2);
                builder.setColor(f1.j_2.getColor(appContext, R.color.gradStart));
                builder.setContentIntent(pendingIntent);
                builder.setContentTitle(string);
                builder.setContentText(message);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(message);
                builder.setStyle(style);
                // 1 is NotificationCompat.PRIORITY_HIGH; on Android 8 and later the channel's
                // importance decides instead.
                builder.setPriority(1);
                builder.setSound(Uri.parse("android.resource://com.example.chronos/2131886109"));
                builder.setShowWhen(true);
                // 8 and 16 are FLAG_ONLY_ALERT_ONCE and FLAG_AUTO_CANCEL.
                builder.setOnlyAlertOnce(true);
                // Tapping the alert dismisses it, and setOnlyAlertOnce keeps a repost under the
                // same id from sounding again.
                builder.setAutoCancel(true);
                Notification notification = builder.build();
                Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                // Posted under id 263241733, which is not the id the cancel branches pass to
                // cancelNotification, so actions 2 to 4 leave this alert in place.
                ForegroundService.getNotifier(appContext, true).notify(263241733, notification);
            }
            case 1 -> {
                ForegroundService foregroundService = service;
                boolean running = ForegroundService.running;
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                o_2 logger = gf.a_2.a;
                Object[] logArgs = new Object[0];
                logger.getClass();
                o_2.r(logArgs);
                // The fragment is built only to call restartService and is never attached to an
                // activity; it gets the service's application context.
                new WatchFragment().restartService(foregroundService.getAppContext());
            }
            case 2 -> {
                ForegroundService foregroundService = service;
                boolean running = ForegroundService.running;
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                // The service instance supplies only the context; cancelNotification itself is
                // static.
                ForegroundService.cancelNotification(foregroundService.getAppContext(), 263241730);
            }
            // Same as action 2; UploadCompletionTask posts it after a binary upload.
            case 3 -> {
                ForegroundService foregroundService = service;
                boolean running = ForegroundService.running;
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                ForegroundService.cancelNotification(foregroundService.getAppContext(), 263241730);
            }
            // Action 4, posted after a background upload, lands here along with any other unknown
            // value.
            default -> {
                ForegroundService foregroundService = service;
                boolean running = ForegroundService.running;
                Intrinsics.checkNotNullParameter(foregroundService, "this$0");
                ForegroundService.cancelNotification(foregroundService.getAppContext(), 263241730);
            }
        }
    }
}
