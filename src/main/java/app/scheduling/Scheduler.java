package app.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A coroutine dispatcher the app hands work to.
 */
public final class Scheduler {
    public final CoroutineDispatcher dispatcher;

    public Scheduler(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
