package app.tasks;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.camera.SurfaceEntry;
import app.capture.CameraError;
import app.completion.ResultCompleter;
import futures.CompleterAttacher;

/**
 * The state of one camera as its callbacks see it: the camera host, its availability, the use
 * cases attached and its state (4 = opened, 5 = reopening). changeState moves the state and the
 * host's state together. As a CompleterAttacher it answers, on the camera's executor, whether the
 * metering-repeating use case is attached.
 */
public final class CameraTask implements CompleterAttacher {
    public final CameraHost camera;
    public final Availability availability = new Availability();
    public final AttachState attachState = new AttachState();
    public final CameraInfo cameraInfo;
    public int state;
    public CameraError error;

    public CameraTask(CameraHost camera) {
        this.camera = camera;
        this.cameraInfo = new CameraInfo(camera != null ? camera.cameraId : null);
        this.state = camera != null ? camera.state : 0;
    }

    public void changeState(int newState) {
        changeStateWithError(newState, null, true);
    }

    public void changeStateWithError(int newState, CameraError error, boolean notify) {
        this.state = newState;
        this.error = error;
        if (camera != null) {
            camera.state = newState;
        }
    }

    @Override
    public Object attach(ResultCompleter completer) {
        camera.executor.execute(() -> completer.set(camera.isMeteringRepeatingAttached()));
        return "isMeteringRepeatingAttached";
    }

    public void debugLog(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", "{" + cameraInfo.cameraId + "} " + message, throwable);
    }

    /** Whether the camera can be opened: status 2 means it is available. */
    public static final class Availability {
        public int status;
    }

    /** The session setups of the attached use cases. */
    public static final class AttachState {
        public final List<SurfaceEntry> attached = new ArrayList<>();

        public List<SurfaceEntry> getAttachedConfigs() {
            return attached;
        }
    }

    public static final class CameraInfo {
        public final String cameraId;

        public CameraInfo(String cameraId) {
            this.cameraId = cameraId;
        }
    }
}
