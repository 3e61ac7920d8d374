package app.tasks;

import android.util.Size;

import app.camera.SessionSettings;

/**
 * The small repeating stream that keeps 3A running when no other use case repeats. listener is
 * the camera task it reports to (null while unattached).
 */
public final class MeteringRepeatingState {
    public final Size size;
    public Object sessionConfig;
    public Object useCaseConfig;
    public Object listener;

    public MeteringRepeatingState(Size size) {
        this.size = size;
        // 1 is CameraDevice.TEMPLATE_PREVIEW.
        this.useCaseConfig = new MeteringRepeatingOptions(1, size);
        this.sessionConfig = buildSessionConfig();
    }

    public SessionSettings buildSessionConfig() {
        return new SessionSettings(1, size);
    }
}
