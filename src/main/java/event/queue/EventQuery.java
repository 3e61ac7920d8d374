package event.queue;

import events.Event;

import persistence.EventStore;
import persistence.StoreAction;

import locking.Task2;

/**
 * Runs one of two StoreAction reads for an event inside a store transaction, chosen by kind. Kind
 * 0 yields a Boolean, and any other kind yields an Iterable.
 */
public final class EventQuery implements Task2 {
    public final int kind;
    public final EventComponent store;
    public final Event event;

    public EventQuery(EventComponent store, Event event, int kind) {
        this.kind = kind;
        this.store = store;
        this.event = event;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Event event = this.event;
        EventComponent store = this.store;
        EventStore eventStore = (EventStore) store.repository;
        switch (kind) {
            case 0: {
                // The result is unboxed, so a null from the action throws NullPointerException.
                return ((Boolean) eventStore.inTransaction(new StoreAction(eventStore, event, 0))).booleanValue();
            }
            default: {
                return (Iterable) eventStore.inTransaction(new StoreAction(eventStore, event, 1));
            }
        }
    }
}
