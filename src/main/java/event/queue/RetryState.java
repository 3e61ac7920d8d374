package event.queue;

import events.Event;

/** Schedules another attempt to send an event's backend queue. */
public interface RetryState {
    void schedule(Event event, int attempt, boolean force);
}
