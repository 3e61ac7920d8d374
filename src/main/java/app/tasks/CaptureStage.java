package app.tasks;

import android.hardware.camera2.TotalCaptureResult;

import concurrent.PendingResult;

/** One stage of the still-capture pipeline run before and after the capture itself. */
public interface CaptureStage {
    boolean needsCaptureResult();

    PendingResult trigger(TotalCaptureResult result);

    void cancel();
}
