package app.tasks;

import android.hardware.camera2.TotalCaptureResult;

import app.completion.ResultCompleter;

/** Waits for a capture result that passes check, then completes completer with it. */
public final class ResultWaiter {
    /** Decides whether a result is the one waited for. */
    public interface Check {
        boolean accept(TotalCaptureResult result);
    }

    public final Check check;
    public ResultCompleter completer;

    public ResultWaiter(Check check) {
        this.check = check;
    }

    /** True once the waited-for result has arrived and the completer is done. */
    public boolean onCaptureResult(TotalCaptureResult result) {
        if (check != null && !check.accept(result)) {
            return false;
        }
        if (completer != null) {
            completer.set(result);
        }
        return true;
    }
}
