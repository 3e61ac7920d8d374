package app.camera;

import app.futures.CompletableResult;
import app.futures.ListenableResult;
import concurrent.PendingResult;

/** A surface lent to the camera; its termination future completes once it is closed. */
public final class SurfaceHandle {
    private final CompletableResult<Object> terminated = new CompletableResult<>();
    private final PendingResult<Object> termination = new PendingResult<>(terminated);
    public boolean closed;

    public void close() {
        closed = true;
        terminated.set(null);
    }

    public ListenableResult terminationFuture() {
        return termination;
    }
}
