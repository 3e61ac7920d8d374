package app.ui;

import android.view.View;

import com.cyrevia.chronos.fragments.CameraFragment;

import java.util.Objects;

/**
 * Mode 0 takes a photo. Any other mode swaps the camera selector and restarts the camera.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraFragment fragment;

    public CameraClickListener(final CameraFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(final View view) {

        switch (mode) {
            case 0: {
                final CameraFragment fragment = this.fragment;
                fragment.takePhoto();
                break;
            }
            default: {
                final CameraFragment fragment = this.fragment;
                // Switch between the two selectors
                z.r_2 selector;
                // Any value other than c, null included, switches to c.
                if (Objects.equals(fragment.selector, z.r_2.c)) selector = z.r_2.b;
                else selector = z.r_2.c;
                // The field is set before startCamera runs, so the restart can pick up the new
                // value.
                fragment.selector = selector;
                fragment.startCamera();
                break;
            }
        }
    }
}
