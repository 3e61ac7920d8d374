package app.camera;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.cyrevia.chronos.databinding.FragmentCameraBinding;
import com.cyrevia.chronos.fragments.CameraFragment;
import com.google.common.util.concurrent.ListenableFuture;

import app.preview.TextureViewPreview;
import base.ActionHost;

/**
 * Runs once the camera provider is ready: binds a preview (into the fragment's view finder) and
 * the image capture used by takePhoto to the fragment's lifecycle, with the fragment's selector.
 */
public final class CameraStarter implements ActionHost {
    public final ListenableFuture<ProcessCameraProvider> providerFuture;
    public final CameraFragment fragment;

    public CameraStarter(ListenableFuture<ProcessCameraProvider> providerFuture, CameraFragment fragment) {
        this.providerFuture = providerFuture;
        this.fragment = fragment;
    }

    @Override
    public void performAction() {
        try {
            ProcessCameraProvider provider = providerFuture.get();
            Preview preview = new Preview.Builder().build();
            FragmentCameraBinding binding = fragment.get_binding();
            if (binding != null) {
                preview.setSurfaceProvider(new TextureViewPreview(binding.viewFinder));
            }
            ImageCapture imageCapture = new ImageCapture.Builder().build();
            fragment.setImageCapture(imageCapture);
            // Rebinding replaces whatever a previous start (or the other camera) had bound.
            provider.unbindAll();
            provider.bindToLifecycle(fragment, fragment.getCameraSelector(), preview, imageCapture);
        } catch (Exception e) {
            Log.e("CameraFragment", "Use case binding failed", e);
        }
    }
}
