/*
 * One class carries several jobs whose untyped fields are reinterpreted by whichever interface
 * method is called, so constructor arguments must match the method used. schedule() places a
 * Callable or Runnable on the scheduled executor after delay, in the TimeUnit held in data.
 * execute() bumps attempt counts of stored events and records a retry time. recordEvent() forwards
 * the four values to the event logger. A mismatched pairing fails with ClassCastException.
 */
package event.queue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.tasks.ScheduleRetry;

import app.ui.CallbackDispatcher;

import inject.Dispatchable;
import inject.Provider;

import sql.SqlQuery;

import events.Event;

import persistence.EventStore;

import locking.Task2;

import time.Clock;

import scheduling.RunnableTask;
import scheduling.Schedulable;
import scheduling.ScheduledExecutor;
import scheduling.SchedulingCallable;

import logging.EventLogger;
import logging.EventLoggerProvider;

import sdk.SdkData;

public final class EventJob implements Task2, Schedulable, Dispatchable {
    /**
     * 1 selects the Callable path in schedule(); every other value, including the 0 set by the
     * second constructor, takes the Runnable path.
     */
    public final int kind;
    public final Object store;
    public final Object payload;
    public final long delay;
    public final Object data;

    public EventJob(Object store, Object payload, long delay, Object data, int kind) {
        this.kind = kind;
        this.store = store;
        this.payload = payload;
        this.delay = delay;
        this.data = data;
    }

    @Override
    public final ScheduledFuture schedule(CallbackDispatcher dispatcher) {
        long delay = this.delay;
        Object data = this.data;
        Object payload = this.payload;
        Object store = this.store;
        switch (this.kind) {
            case 1: {
                ScheduledExecutor scheduledExecutor = (ScheduledExecutor) store;
                Callable callable = (Callable) payload;
                TimeUnit timeUnit = (TimeUnit) data;
                // The returned future belongs to the wrapper built with the executor and
                // dispatcher, not to the bare callable.
                ScheduledFuture obj = scheduledExecutor.executor.schedule(
                        new SchedulingCallable(scheduledExecutor, callable, dispatcher),
                        delay, timeUnit);
                return obj;
            }
            default: {
                ScheduledExecutor scheduledExecutor = (ScheduledExecutor) store;
                Runnable runnable = (Runnable) payload;
                TimeUnit timeUnit = (TimeUnit) data;
                ScheduledFuture scheduledFuture = scheduledExecutor.executor.schedule(
                        new RunnableTask(scheduledExecutor, runnable, dispatcher, 2), delay, timeUnit);
                return scheduledFuture;
            }
        }
    }

    @Override
    public final Object execute() {
        EventComponent store = (EventComponent) this.store;
        Iterable ids = (Iterable) this.payload;
        Event event = (Event) this.data;
        EventStore eventStore = (EventStore) store.repository;
        // With no ids the UPDATE is skipped, but the retry below is still recorded.
        if (ids.iterator().hasNext()) {
            String ids2 = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " +
                    EventStore.joinIds(ids);
            // Counts, per transport, the events that have reached 16 attempts; both statements go
            // to SqlQuery inside one transaction.
            String breadcrumb = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
            eventStore.inTransaction(new SqlQuery(eventStore, ids2, breadcrumb, 8));
        }
        Clock clock = (Clock) store.clock;
        // Clock reading plus delay in the clock's units: a reading of 1000 and a delay of 500
        // record a retry at 1500.
        long time = clock.getTime() + this.delay;
        eventStore.inTransaction(new ScheduleRetry(time, event));
        return null;
    }

    @Override
    public final void recordEvent(Provider provider) {
        String s = (String) this.store;
        String s2 = (String) this.payload;
        long l = this.delay;
        SdkData sdkData = (SdkData) this.data;
        ((EventLogger) (EventLoggerProvider) provider.get()).logEvent(s, s2, l, sdkData);
    }

    /**
     * Builds the job used by execute(): kind 0, the component in store, the event ids in payload
     * and the event in data.
     */
    public EventJob(EventComponent store, Iterable payload, Event data, long delay) {
        kind = 0;
        this.store = store;
        this.payload = payload;
        this.data = data;
        this.delay = delay;
    }
}
