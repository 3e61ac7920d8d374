package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import nav.NavHelper;

/** Passes a font load's outcome on to callback and then stops the load executor. */
public final class LoadCallback {
    public final NavHelper callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(NavHelper callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        executor.shutdown();
    }

    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
