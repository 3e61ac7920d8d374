package app.tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.camera.SessionSettings;
import app.futures.ListenableResult;

/**
 * One camera device as the camera system sees it: its open state, the sessions being released,
 * the use cases attached, and the executor all its work runs on. State 2 means waiting for the
 * camera to become available before opening.
 */
public final class CameraHost {
    public static final int STATE_PENDING_OPEN = 2;
    public static final int STATE_OPENING = 3;

    public final String cameraId;
    public final Executor executor;
    public int state;
    public final Set<CaptureSessionHandle> releasedSessions = new HashSet<>();
    public MeteringRepeatingState meteringRepeatingState;
    /** Session and use-case config of each attached use case, by id. */
    public final Map<String, Object[]> attachedUseCases = new HashMap<>();

    public CameraHost(String cameraId, Executor executor) {
        this.cameraId = cameraId;
        this.executor = executor;
    }

    /** Starts opening the camera (from a pending open or at once). */
    public void tryOpen(boolean fromScheduledOpen) {
        state = STATE_OPENING;
    }

    public ListenableResult releaseSession(CaptureSessionHandle session) {
        return session.release();
    }

    public boolean isMeteringRepeatingAttached() {
        MeteringRepeatingState repeating = meteringRepeatingState;
        return repeating != null && attachedUseCases.containsKey(getMeteringRepeatingId(repeating));
    }

    /** Replaces the configs of an attached use case. */
    public void updateUseCase(String id, SessionSettings sessionConfig, MeteringRepeatingOptions useCaseConfig) {
        attachedUseCases.put(id, new Object[]{sessionConfig, useCaseConfig});
    }

    public static String getMeteringRepeatingId(MeteringRepeatingState state) {
        return "MeteringRepeating" + state.hashCode();
    }
}
