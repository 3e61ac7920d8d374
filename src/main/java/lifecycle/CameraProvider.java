package lifecycle;

import core.CameraSystem;

/** The process-wide camera provider; system is set once the camera system has initialised. */
public final class CameraProvider {
    public static final CameraProvider INSTANCE = new CameraProvider();

    public CameraSystem system;

    private CameraProvider() {
    }
}
