/*
 * Runs camera device events on the executor: opened, disconnected and error each post one task
 * that calls the same method on stateCallback.
 */
package app.upload;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/** Hands the state callbacks of a camera device to stateCallback on the executor. */
public final class DeviceStateCallbackWrapper extends CameraDevice.StateCallback {
    public final Executor executor;
    public final CameraDevice.StateCallback stateCallback;

    public DeviceStateCallbackWrapper(Executor executor, CameraDevice.StateCallback stateCallback) {
        this.executor = executor;
        this.stateCallback = stateCallback;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        this.executor.execute(() -> this.stateCallback.onOpened(camera));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        this.executor.execute(() -> this.stateCallback.onDisconnected(camera));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        // The error is not posted as a lambda but as an UploadTask with kind 1, given this
        // wrapper, the error code and the device; the capture wrapper builds the same task with
        // kind 0.
        this.executor.execute(new UploadTask(this, error, camera, 1));
    }
}
