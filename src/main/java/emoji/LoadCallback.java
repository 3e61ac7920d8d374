/*
 * Forwards a font load's outcome to an emoji2 MetadataRepoLoaderCallback, then shuts down the
 * load's executor in either case.
 */
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

/** Passes a font load's outcome on to callback and then stops the load executor. */
public final class LoadCallback {
    public final MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            // A metadata value that is not a MetadataRepo throws ClassCastException here, and
            // finally still shuts the executor down.
            callback.onLoaded((MetadataRepo) metadata);
        } finally {
            // After shutdown the executor accepts no new tasks, though queued ones still run.
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
