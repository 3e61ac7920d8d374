/*
 * Wraps a ListenableFuture so later steps can be chained onto it; from hands back an existing
 * ResultChain as it is instead of wrapping it a second time.
 */
package chains;

import com.google.common.util.concurrent.ListenableFuture;

import concurrent.PendingResult;

/** A future that later steps are chained onto. */
public final class ResultChain<V> extends PendingResult<V> {
    private ResultChain(ListenableFuture<V> delegate) {
        super(delegate);
    }

    public static <V> ResultChain<V> from(ListenableFuture<V> future) {
        if (future instanceof ResultChain) {
            return (ResultChain<V>) future;
        }
        return new ResultChain<>(future);
    }
}
