package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose completion can be listened to (Guava's ListenableFuture under the short name). */
public interface ListenableResult<V> extends ListenableFuture<V> {
}
