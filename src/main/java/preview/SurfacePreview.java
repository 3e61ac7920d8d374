package preview;

import android.view.SurfaceView;

/** Shows the preview in a SurfaceView; surfaceCallback tracks the surface and the request. */
public final class SurfacePreview {
    public final SurfaceView surfaceView;
    public final SurfaceCallbackState surfaceCallback;

    public SurfacePreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceCallbackState(this);
    }
}
