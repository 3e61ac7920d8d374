package app.upload;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's characteristics, read by key (null when the camera does not report it). */
public final class s_2 {
    public final CameraCharacteristics b;

    public s_2(CameraCharacteristics characteristics) {
        this.b = characteristics;
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        return b.get(key);
    }
}
