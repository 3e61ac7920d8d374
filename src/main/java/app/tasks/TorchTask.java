package app.tasks;

import camera.CameraController;

/** Turns the torch on for a capture that needs it. */
public final class TorchTask {
    public final CameraController cameraController;

    public TorchTask(CameraController cameraController) {
        this.cameraController = cameraController;
    }
}
