package app.eventstore;

import app.guards.CriticalSectionGuard;
import app.transportevents.DeliveryContext;
import app.transportevents.EventRecord;
import sync.GuardedTask;

/** Stores events for later delivery; work on it runs in one transaction. */
public interface EventPersistence extends CriticalSectionGuard {
    Object runInTransaction(GuardedTask task);

    void persist(DeliveryContext context, EventRecord event);
}
