package app.images;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * A frame source that hands each frame to its consumer on its executor: submit runs the task
 * there, and runs onFailure instead when the executor refuses it. After closed is set, frames are
 * closed at once.
 */
public final class ListenableHolder implements ListenableSource {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Executor executor;
    public volatile Consumer<Object> consumer;

    public ListenableHolder(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task, Runnable onFailure) {
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            onFailure.run();
        }
    }
}
