package tasks;

import android.content.Context;

import app.watchface.EventType;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.services.ForegroundService;

import events.EventBus;

/**
 * Fires when the watch did not acknowledge an upload block in time: the block is sent again, up
 * to retryCount times (at least three), and then the upload is reported as failed.
 */
public final class TimeoutRunnable implements Runnable {
    private final ForegroundService service;

    public TimeoutRunnable(ForegroundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ForegroundService.uploadErrors++;
        int limit = Math.max(3, ForegroundService.retryCount);
        if (ForegroundService.uploadErrors <= limit && ForegroundService.firmwareData != null) {
            Context context = this.service.getAppContext();
            this.service.sendBlock(context, Math.max(0, ForegroundService.uploadIndex));
            return;
        }
        ForegroundService.uploading = false;
        EventBus.post(new WatchEvent(EventType.EVENT_UPLOAD_FAILED, false, 0, "Upload Failed", null));
    }
}
