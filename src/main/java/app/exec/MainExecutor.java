/*
 * Runs each submitted task on the main thread by posting it to one Handler on the main Looper,
 * shared through INSTANCE.
 */
package app.exec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread.
 */
public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        // Posts rather than running inline, so the task queues even when execute is called on the
        // main thread.
        handler.post(command);
    }
}
