package k9;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.ui.FailureHandler;

/**
 * Refreshes the App Check token (DefaultTokenRefresher under its short name): c runs the refresh,
 * d is the pending refresh, e the delay in seconds used after the last failure (-1 before any
 * failure). A failed refresh is rescheduled by FailureHandler kind 1 with a doubling delay.
 */
public final class g_2 {
    public final ScheduledExecutorService c;
    public volatile ScheduledFuture<?> d;
    public volatile long e = -1;
    private final Callable<Task<?>> tokenSource;

    public g_2(ScheduledExecutorService executor, Callable<Task<?>> tokenSource) {
        this.c = executor;
        this.tokenSource = tokenSource;
    }

    /** Cancels the pending refresh, if any. */
    public void a() {
        ScheduledFuture<?> pending = d;
        if (pending != null && !pending.isDone()) {
            pending.cancel(false);
        }
    }

    /** Asks for a new token now; a failure schedules the next attempt. */
    public void b() {
        Task<?> task;
        try {
            task = tokenSource.call();
        } catch (Exception failure) {
            new FailureHandler(this, 1).onFailure(failure);
            return;
        }
        task.addOnFailureListener(new FailureHandler(this, 1));
    }
}
