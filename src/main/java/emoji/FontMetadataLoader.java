/*
 * Runs a source's load and reports the outcome to a LoadCallback, on the executor when one is set,
 * otherwise on the calling thread.
 */
package emoji;

import java.util.concurrent.Executor;

/** Loads the emoji font's metadata on executor and reports to the callback. */
public final class FontMetadataLoader {
    /** Does the loading. */
    public interface Source {
        Object load() throws Exception;
    }

    public final Object lock = new Object();
    public Executor executor;
    public final Source source;

    public FontMetadataLoader(Source source) {
        this.source = source;
    }

    public void load(LoadCallback callback) {
        // The executor is read once under lock; when it is null, the work finishes before load
        // returns.
        Executor current;
        synchronized (lock) {
            current = executor;
        }
        Runnable work = () -> {
            try {
                callback.onLoaded(source.load());
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        };
        if (current != null) {
            current.execute(work);
        } else {
            work.run();
        }
    }
}
