/*
 * Holds a use case's id together with its session and use-case configs, so the update can be
 * posted to the camera's executor. Running it stores both configs in the camera's
 * attached-use-case map under that id.
 */
package app.tasks;

import app.camera.SessionSettings;

/** Kind 1 updates an attached use case's configs on the camera (run on the camera's executor). */
public final class CameraDeviceListener implements Runnable {
    public final CameraHost camera;
    public final String useCaseId;
    public final SessionSettings sessionConfig;
    public final MeteringRepeatingOptions useCaseConfig;
    public final int kind;

    public CameraDeviceListener(CameraHost camera, String useCaseId, SessionSettings sessionConfig,
            MeteringRepeatingOptions useCaseConfig, int kind) {
        this.camera = camera;
        this.useCaseId = useCaseId;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Put replaces any earlier pair for the id, so the last update run wins.
        camera.updateUseCase(useCaseId, sessionConfig, useCaseConfig);
    }
}
