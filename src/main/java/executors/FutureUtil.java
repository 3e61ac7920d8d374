package executors;

import app.futures.CompletableResult;
import app.completion.ResultCompleter;
import concurrent.PendingResult;
import futures.CompleterAttacher;
import util.DirectExecutor;

/** Makes futures whose completion is left to a callback, and gives the direct executor. */
public final class FutureUtil {
    private FutureUtil() {
    }

    /**
     * The attacher gets the completer at once, on the calling thread. If it throws, the future
     * fails with that exception.
     */
    public static PendingResult<Object> toFuture(CompleterAttacher attacher) {
        CompletableResult<Object> future = new CompletableResult<>();
        PendingResult<Object> result = new PendingResult<>(future);
        ResultCompleter completer = new ResultCompleter(future);
        result.completer = completer;
        try {
            attacher.attach(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return result;
    }

    public static DirectExecutor direct() {
        return DirectExecutor.INSTANCE;
    }
}
