package services;

import android.content.Intent;

/** Handles intents handed to a service, one at a time. */
public interface IntentWorker {
    void handleIntent(Intent intent);
}
