package deferred;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A result completed once, with a value or an error, that a coroutine can await (over CompletableDeferred). */
public final class CompletableResult {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    public boolean completeWithError(Throwable error) {
        return deferred.completeExceptionally(error);
    }
}
