package camera;

import androidx.camera.core.impl.CaptureConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.completion.ResultCompleter;
import app.tasks.FocusMeteringController;

/**
 * Controls one camera: runs its updates on executor, owns the focus/metering and torch controls,
 * and hands capture requests to the camera session (requestSink).
 */
public final class CameraController {
    /** Switches the camera's torch. */
    public static final class TorchControl {
        public boolean torchOn;

        /** Sets the torch and completes completer once done. */
        public void enableTorch(ResultCompleter completer, boolean on) {
            torchOn = on;
            completer.set(null);
        }
    }

    public final Executor executor;
    public final FocusMeteringController focusMetering;
    public final TorchControl torchControl = new TorchControl();
    public Consumer<List<CaptureConfig>> requestSink;
    /** Bumped each time the session config is rebuilt. */
    public int sessionConfigVersion;

    public CameraController(Executor executor, int template) {
        this.executor = executor;
        this.focusMetering = new FocusMeteringController(this, template);
    }

    /** Sends capture requests to the session; without a session they are dropped. */
    public void submitCaptureRequests(List<CaptureConfig> requests) {
        Consumer<List<CaptureConfig>> sink = requestSink;
        if (sink != null) {
            sink.accept(new ArrayList<>(requests));
        }
    }

    public void updateSessionConfig() {
        sessionConfigVersion++;
    }
}
