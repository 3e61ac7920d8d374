package app.concurrent;

import app.scheduling.Scheduler;

import kotlinx.coroutines.Dispatchers;

/**
 * The shared background scheduler (the coroutine Default dispatcher).
 */
public final class SchedulerProvider {
    public static final Scheduler defaultScheduler = new Scheduler(Dispatchers.getDefault());

    private SchedulerProvider() {
    }
}
