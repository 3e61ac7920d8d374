/*
 * Sends intents only to receivers registered inside this app, through LocalBroadcastManager;
 * getInstance wraps the manager for a context and send forwards each intent to it.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Broadcasts inside the app only (LocalBroadcastManager). */
public final class LocalBroadcasts {
    public final LocalBroadcastManager manager;

    private LocalBroadcasts(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcasts getInstance(Context context) {
        return new LocalBroadcasts(LocalBroadcastManager.getInstance(context));
    }

    public boolean send(Intent intent) {
        // True only when some registered receiver matched the intent.
        return manager.sendBroadcast(intent);
    }
}
