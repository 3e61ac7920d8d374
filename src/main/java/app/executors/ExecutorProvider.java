/*
 * Hands callers the single shared main-thread executor, so all share one Handler.
 */
package app.executors;

import app.exec.MainExecutor;

/**
 * The shared executors.
 */
public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    public static MainExecutor mainThread() {
        return MainExecutor.INSTANCE;
    }
}
