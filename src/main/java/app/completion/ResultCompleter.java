package app.completion;

import app.futures.CompletableResult;

/**
 * Completes one future: the first of set, setException or setCancelled wins and later calls
 * return false.
 */
public final class ResultCompleter {
    public final CompletableResult<Object> future;

    public ResultCompleter(CompletableResult<Object> future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }
}
