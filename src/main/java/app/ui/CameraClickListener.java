/*
 * Handles a tap for a CameraFragment in one of two ways chosen by mode: 0 asks the fragment to
 * take a photo, and any other value flips the fragment's camera selector between front and back
 * and then restarts the camera.
 */
package app.ui;

import android.view.View;

import androidx.camera.core.CameraSelector;

import com.cyrevia.chronos.fragments.CameraFragment;

import java.util.Objects;

public final class CameraClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraFragment fragment;

    public CameraClickListener(final CameraFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(final View view) {

        // Only 0 is special; 1, -1 or any other mode takes the switching branch.
        switch (mode) {
            case 0: {
                final CameraFragment fragment = this.fragment;
                fragment.takePhoto();
                break;
            }
            default: {
                final CameraFragment fragment = this.fragment;
                // Switch between the two selectors
                CameraSelector selector;
                // Any value other than the back camera, null included, switches to the back camera.
                if (Objects.equals(fragment.getCameraSelector(), CameraSelector.DEFAULT_BACK_CAMERA)) selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                else selector = CameraSelector.DEFAULT_BACK_CAMERA;
                // The selector is stored before startCamera runs, so the restart reads the new
                // choice rather than the old one.
                fragment.setCameraSelector(selector);
                fragment.startCamera();
                break;
            }
        }
    }
}
