package fragment;

import androidx.activity.result.ActivityResultCallback;

import app.watchface.EventType;
import app.watchface.WatchEvent;
import events.EventBus;

/**
 * Receives the text a QR scan returned (contracts.ResultContract) and posts it as
 * EVENT_QR_SCANNED with the kind as value (1: the Cards screen, whose QR dialog listens for it).
 * A cancelled scan (null text) posts a failed event with empty text.
 */
public final class ActivityResultHandler implements ActivityResultCallback<String> {
    public final int kind;

    public ActivityResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(String contents) {
        WatchEvent event;
        if (contents == null) {
            event = new WatchEvent(EventType.EVENT_QR_SCANNED, false, kind, "", null);
        } else {
            event = new WatchEvent(EventType.EVENT_QR_SCANNED, true, kind, contents, null);
        }
        EventBus.post(event);
    }
}
