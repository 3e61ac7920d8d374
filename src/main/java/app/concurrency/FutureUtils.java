package app.concurrency;

import java.util.concurrent.Executor;

import app.futures.ListenableResult;
import executors.FutureUtil;
import futures.CompleterAttacher;

/** Future helpers named from the camera code: the direct executor and callback-made futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static Executor directExecutor() {
        return FutureUtil.direct();
    }

    public static ListenableResult<Object> toFuture(CompleterAttacher attacher) {
        return FutureUtil.toFuture(attacher);
    }
}
