package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher that image loads run on: the coroutine IO dispatcher, so file reads and renders
 * stay off the main thread.
 */
public final class MainSchedulerLoader {
    public static final CoroutineDispatcher mainScheduler = Dispatchers.getIO();

    private MainSchedulerLoader() {
    }
}
