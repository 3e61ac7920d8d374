package app.tasks;

import app.futures.CompletableResult;
import app.futures.ListenableResult;
import concurrent.PendingResult;

/** One capture session of a camera; release() ends it and completes when it has ended. */
public final class CaptureSessionHandle {
    private final CompletableResult<Object> released = new CompletableResult<>();

    public ListenableResult release() {
        released.set(null);
        return new PendingResult<>(released);
    }
}
