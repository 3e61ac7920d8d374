package scheduling;

import java.util.concurrent.Callable;

import app.ui.CallbackDispatcher;

/** Calls the scheduled callable when its delay is over and returns its result. */
public final class SchedulingCallable implements Callable<Object> {
    public final ScheduledExecutor executor;
    public final Callable callable;
    public final CallbackDispatcher dispatcher;

    public SchedulingCallable(ScheduledExecutor executor, Callable callable, CallbackDispatcher dispatcher) {
        this.executor = executor;
        this.callable = callable;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
