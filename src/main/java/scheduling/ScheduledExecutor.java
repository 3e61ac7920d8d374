package scheduling;

import java.util.concurrent.ScheduledExecutorService;

/** Runs delayed work on its scheduled executor service. */
public final class ScheduledExecutor {
    public final ScheduledExecutorService executor;

    public ScheduledExecutor(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
