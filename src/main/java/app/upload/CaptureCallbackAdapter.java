package app.upload;

import android.hardware.camera2.CameraCaptureSession;

/** Forwards capture callbacks to callback (on the executor the caller posts them to). */
public final class CaptureCallbackAdapter {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
