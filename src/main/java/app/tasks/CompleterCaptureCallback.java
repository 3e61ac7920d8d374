/*
 * Connects a capture callback to a ResultCompleter, so the future that waits on it ends with the
 * capture request's outcome.
 */
package app.tasks;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

import app.completion.ResultCompleter;

/**
 * Completes completer when its capture request ends: with null once completed, with an exception
 * on failure, as cancelled on cancel.
 */
public final class CompleterCaptureCallback extends CameraCaptureCallback {
    public final ResultCompleter completer;
    public final int kind;

    public CompleterCaptureCallback(ResultCompleter completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        // Sets null, so waiters learn only that the capture finished, not what it produced.
        completer.set(null);
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
        // The failure's reason code is kept in the exception message.
        completer.setException(new IllegalStateException("Capture request failed with reason " + failure.getReason()));
    }

    @Override
    public void onCaptureCancelled(int captureConfigId) {
        // Cancellation arrives as an exception passed to setException, so waiters get an error,
        // not a value.
        completer.setException(new core.CancelledException("Capture request is cancelled because camera is closed"));
    }
}
