/*
 * Wraps a runnable together with the executor, dispatcher and kind it was scheduled with.
 */
package scheduling;

import app.ui.CallbackDispatcher;

/** Runs the scheduled runnable when its delay is over. */
public final class RunnableTask implements Runnable {
    public final ScheduledExecutor executor;
    public final Runnable runnable;
    public final CallbackDispatcher dispatcher;
    public final int kind;

    public RunnableTask(ScheduledExecutor executor, Runnable runnable, CallbackDispatcher dispatcher, int kind) {
        this.executor = executor;
        this.runnable = runnable;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only the wrapped runnable runs, and any exception it throws reaches the thread running
        // this task.
        runnable.run();
    }
}
