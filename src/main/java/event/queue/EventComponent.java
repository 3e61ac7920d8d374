package event.queue;

import android.content.Context;

import events.Event;
import locking.EventStoreApi;

/**
 * The parts of the event queue: the store (repository, also reached as storeApi), its clock,
 * the retry scheduling and the context; upload sends one backend's waiting events.
 */
public abstract class EventComponent {
    public final Context context;
    public final Object repository;
    public final EventStoreApi storeApi;
    public final Object clock;
    public final RetryState retryState;

    protected EventComponent(Context context, Object repository, EventStoreApi storeApi, Object clock, RetryState retryState) {
        this.context = context;
        this.repository = repository;
        this.storeApi = storeApi;
        this.clock = clock;
        this.retryState = retryState;
    }

    public abstract void upload(Event event, int attempt);
}
