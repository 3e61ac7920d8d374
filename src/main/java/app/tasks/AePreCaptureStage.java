/*
 * Capture pipeline stage that sends an auto-exposure precapture trigger when flash is needed and
 * undoes it on cancel.
 */
package app.tasks;

import android.hardware.camera2.TotalCaptureResult;

import camera.CameraController;

public final class AePreCaptureStage implements CaptureStage {
    /**
     * Set only when trigger sends the AE request. cancel checks it, so a stage that never
     * triggered leaves focus metering untouched.
     */
    public boolean triggered = false;
    public final CameraController session;
    public final int triggerMode;
    public final quirks.AeModeOverride controller;

    public AePreCaptureStage(CameraController session, int triggerMode, quirks.AeModeOverride controller) {
        this.session = session;
        this.triggerMode = triggerMode;
        this.controller = controller;
    }

    @Override
    public final boolean needsCaptureResult() {
        // A capture result is requested only when the trigger mode is 0.
        return this.triggerMode == 0;
    }

    @Override
    public final concurrent.PendingResult trigger(TotalCaptureResult totalCaptureResult) {
        // Without flash the stage completes at once with false. Otherwise, ActionHandler id 1's
        // future is mapped through BooleanMapper on a direct executor.
        if (CapturePipeline.isFlashRequired(totalCaptureResult, this.triggerMode)) {
            androidx.camera.extensions.internal.sessionprocessor.f_2.d("Camera2CapturePipeline", "Trigger AE");
            this.triggered = true;
            chains.ResultChain chain = chains.ResultChain.from(executors.FutureUtil.toFuture(new ActionHandler(this, 1)));
            BooleanMapper mapper = new BooleanMapper(0);
            util.DirectExecutor executor = executors.FutureUtil.direct();
            return futureops.FutureOps.transform(chain, mapper, executor);
        }
        return futureops.FutureOps.immediate(Boolean.FALSE);
    }

    @Override
    public final void cancel() {
        if (this.triggered) {
            androidx.camera.extensions.internal.sessionprocessor.f_2.d("Camera2CapturePipeline",
                    "cancel TriggerAePreCapture");
            // Cancelling also clears precaptureStarted, which the trigger request set.
            this.session.focusMetering.cancelTrigger(false, true);
            this.controller.precaptureStarted = false;
        }
    }
}
