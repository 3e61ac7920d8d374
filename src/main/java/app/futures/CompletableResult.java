package app.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A listenable future completed by hand (complete, completeExceptionally or cancel). */
public final class CompletableResult<V> extends CompletableFuture<V> implements ListenableResult<V> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    /** Completes with value; false if already complete. */
    public boolean set(V value) {
        return complete(value);
    }

    /** Fails with error; false if already complete. */
    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
