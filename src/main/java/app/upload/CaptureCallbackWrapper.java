/*
 * Runs camera capture events on a chosen executor instead of the thread the camera delivers them
 * on. The camera calls this object, and each override posts one task that calls the same method on
 * captureCallback. Only progressed, completed and sequence-aborted are forwarded; the other
 * capture events keep the base class's empty handling.
 */
package app.upload;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/** Hands the capture callbacks of a session to captureCallback on the executor. */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(Executor executor, CameraCaptureSession.CaptureCallback captureCallback) {
        this.executor = executor;
        this.captureCallback = captureCallback;
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        this.executor.execute(() -> this.captureCallback.onCaptureProgressed(session, request, partialResult));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.executor.execute(() -> this.captureCallback.onCaptureCompleted(session, request, result));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        // The aborted sequence is not posted as a lambda but as an UploadTask with kind 0, given
        // this wrapper, the sequence id and the session.
        this.executor.execute(new UploadTask(this, sequenceId, session, 0));
    }
}
