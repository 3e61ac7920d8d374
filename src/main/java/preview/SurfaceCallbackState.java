package preview;

import android.util.Size;
import android.view.Surface;

import surface.PreviewSurfaceRequest;

/**
 * Pairs the SurfaceView's current surface with the pending request: the request completes once a
 * surface of the target size exists.
 */
public final class SurfaceCallbackState {
    public final SurfacePreview owner;
    public PreviewSurfaceRequest request;
    public Object listener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceProvided;
    public boolean skipNext;

    public SurfaceCallbackState(SurfacePreview owner) {
        this.owner = owner;
    }

    /** Cancels a request that has not yet been given a surface. */
    public void cancelPrevious() {
        if (request != null && !surfaceProvided) {
            request.cancel();
        }
        request = null;
    }

    /** Hands the current surface to the request if it has the target size. */
    public boolean tryToComplete() {
        Surface surface = owner.surfaceView.getHolder().getSurface();
        if (surfaceProvided || request == null || targetSize == null || !targetSize.equals(currentSize)
                || surface == null || !surface.isValid()) {
            return false;
        }
        surfaceProvided = true;
        if (request.completer != null) {
            request.completer.set(surface);
        }
        return true;
    }
}
