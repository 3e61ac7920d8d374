package app.processing;

import androidx.camera.core.SurfaceRequest;

/** A camera's request for a surface to draw into (CameraX's SurfaceRequest). */
public final class SurfaceClaim {
    public final SurfaceRequest request;

    public SurfaceClaim(SurfaceRequest request) {
        this.request = request;
    }
}
