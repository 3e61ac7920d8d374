package session;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/** Forwards capture-session events to a platform session state callback. */
public final class SessionCallbacks {
    private SessionCallbacks() {
    }

    public static void onSurfacePrepared(Object delegate, CameraCaptureSession session, Surface surface) {
        ((CameraCaptureSession.StateCallback) delegate).onSurfacePrepared(session, surface);
    }
}
