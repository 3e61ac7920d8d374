package core;

import androidx.camera.core.CameraXConfig;

/** The initialised camera system that a camera provider serves use cases from. */
public final class CameraSystem {
    public final CameraXConfig config;

    public CameraSystem(CameraXConfig config) {
        this.config = config;
    }
}
