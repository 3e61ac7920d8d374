/*
 * Reacts to a refresh by rebuilding the held state's session config. If a listener camera task is
 * present, it then checks through a future whether metering repeating is attached to that task's
 * camera. When it is attached, a CameraDeviceListener built from the camera's own metering state
 * is run on the camera's executor.
 */
package app.tasks;

import app.camera.RefreshCallback;
import app.camera.SessionSettings;
import app.concurrency.FutureUtils;

import java.util.concurrent.ExecutionException;

public final class MeteringRepeatingUpdater implements RefreshCallback {
    public final MeteringRepeatingState holder;

    public MeteringRepeatingUpdater(MeteringRepeatingState holder) {
        this.holder = holder;
    }

    @Override
    public final void onRefresh() {
        MeteringRepeatingState state = this.holder;
        // The rebuild happens before the listener check, so the config is refreshed even when no
        // listener is set.
        state.sessionConfig = state.buildSessionConfig();
        CameraTask meteringRepeating = (CameraTask) state.listener;
        if (meteringRepeating != null) {
            CameraHost cameraInternal = meteringRepeating.camera;

            boolean attached;
            try {
                // Blocks the calling thread until the check finishes; an interruption or a failed
                // check becomes a RuntimeException.
                attached = (Boolean) FutureUtils.toFuture(new CameraTask(cameraInternal)).get();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException("Unable to check if MeteringRepeating is attached.", e);
            }

            if (attached) {
                MeteringRepeatingState repeatingStateHolder = cameraInternal.meteringRepeatingState;
                SessionSettings sessionConfig = (SessionSettings) repeatingStateHolder.sessionConfig;
                MeteringRepeatingOptions useCaseConfig = (MeteringRepeatingOptions) repeatingStateHolder.useCaseConfig;
                String cameraId = CameraHost.getMeteringRepeatingId(repeatingStateHolder);
                CameraDeviceListener task = new CameraDeviceListener(cameraInternal, cameraId, sessionConfig, useCaseConfig, 1);
                cameraInternal.executor.execute(task);
            }
        }
    }
}
