/*
 * Follows CameraManager availability callbacks for one camera id and ignores reports for any other
 * id. The latest availability is kept in a flag that starts as true. When its camera becomes
 * available while the host's state is 2, it asks the host to try opening the camera again.
 */
package app.tasks;

import android.hardware.camera2.CameraManager;

import app.camera.AvailabilityObserver;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback implements AvailabilityObserver {
    public final String cameraId;
    public boolean available = true;
    public final CameraHost camera;

    public CameraAvailabilityListener(CameraHost camera, String cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    public final void onCameraAvailable(String id) {
        if (!this.cameraId.equals(id)) {
            return;
        }

        this.available = true;
        if (this.camera.state == 2) {
            this.camera.tryOpen(false);
        }

    }

    @Override
    public final void onCameraUnavailable(String id) {
        if (!this.cameraId.equals(id)) {
            return;
        }

        this.available = false;
    }
}
