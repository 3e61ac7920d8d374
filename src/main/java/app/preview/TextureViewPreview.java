package app.preview;

import app.futures.CompletableResult;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;

import app.futures.ListenableResult;
import app.processing.SurfaceClaim;
import app.render.TaskHandle;
import app.tasks.TaskRunnable;
import concurrent.PendingResult;

/**
 * Shows the camera preview in a TextureView: each surface request gets a Surface over the view's
 * texture, and the Surface is released once the camera is done with it (TaskRunnable case 6).
 */
public final class TextureViewPreview implements Preview.SurfaceProvider, TextureView.SurfaceTextureListener {
    public final TextureView textureView;
    public SurfaceClaim surfaceRequest;
    public ListenableResult surfaceReleaseFuture;
    public TaskHandle pendingRelease;

    public TextureViewPreview(TextureView textureView) {
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceRequested(@NonNull SurfaceRequest request) {
        SurfaceClaim previous = surfaceRequest;
        if (previous != null && previous.request != request) {
            previous.request.willNotProvideSurface();
        }
        surfaceRequest = new SurfaceClaim(request);
        tryToProvide();
    }

    /** Hands the texture's surface to the pending request once both exist. */
    public void tryToProvide() {
        SurfaceClaim claim = surfaceRequest;
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (claim == null || texture == null || surfaceReleaseFuture != null) {
            return;
        }
        texture.setDefaultBufferSize(claim.request.getResolution().getWidth(), claim.request.getResolution().getHeight());
        Surface surface = new Surface(texture);
        CompletableResult<Object> released = new CompletableResult<>();
        PendingResult<Object> releaseFuture = new PendingResult<>(released);
        surfaceReleaseFuture = releaseFuture;
        claim.request.provideSurface(surface, ContextCompat.getMainExecutor(textureView.getContext()), result -> {
            new TaskRunnable(this, surface, releaseFuture, claim, 6).run();
            released.set(null);
        });
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        tryToProvide();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // The texture is released by the view only after the camera released its surface.
        return surfaceReleaseFuture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
