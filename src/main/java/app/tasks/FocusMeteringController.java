package app.tasks;

import android.hardware.camera2.CaptureRequest;

import java.util.Collections;

import camera.CameraController;
import captureconfig.CaptureRequestBuilder;
import requestoptions.OptionsBuilder;

/** Focus and metering of one camera; it sends requests only while active. */
public final class FocusMeteringController {
    public final CameraController cameraController;
    public final int template;
    public boolean active;

    public FocusMeteringController(CameraController cameraController, int template) {
        this.cameraController = cameraController;
        this.template = template;
    }

    /**
     * Cancels running AF and/or AE precapture triggers with a single request on the repeating
     * surface (2 is CONTROL_AF_TRIGGER_CANCEL and CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL).
     */
    public void cancelTrigger(boolean cancelAf, boolean cancelAe) {
        if (!active) {
            return;
        }
        CaptureRequestBuilder builder = new CaptureRequestBuilder();
        builder.useRepeatingSurface = true;
        builder.templateType = template;
        OptionsBuilder options = new OptionsBuilder(0);
        if (cancelAf) {
            options.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
        }
        if (cancelAe) {
            options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 2);
        }
        builder.addOptions(options.build());
        cameraController.submitCaptureRequests(Collections.singletonList(builder.build()));
    }
}
