package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageCapture;

import com.cyrevia.chronos.fragments.CameraFragment;

/**
 * Keeps the image capture's target rotation and target size in step with how the device is
 * held.
 */
public final class CameraOrientationListener extends OrientationEventListener {

    public final CameraFragment cameraFragment;

    public CameraOrientationListener(CameraFragment cameraFragment, Context context) {
        super(context);
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, for example when the device lies
        // flat. Such readings are ignored.
        if (orientation != -1) {
            int rotation;
            // Map the device angle to a surface rotation value
            if (45 <= orientation && orientation < 135) {
                rotation = 3;
            } else if (135 <= orientation && orientation < 225) {
                rotation = 2;
            } else if (225 <= orientation && orientation < 315) {
                rotation = 1;
            } else {
                rotation = 0;
            }
            // ImageCapture.setTargetRotation keeps the capture's target rotation in step: when the
            // same rotation is already set nothing changes; otherwise the target rotation is
            // written and, on a quarter turn, the width and height of the target size are swapped.
            ImageCapture controller = this.cameraFragment.getImageCapture();
            if (controller != null) {
                controller.setTargetRotation(rotation);
            }
        }
    }
}
