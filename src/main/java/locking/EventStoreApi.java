package locking;

/** The lock side of the event store (the same object is the persistence.EventStore). */
public interface EventStoreApi {
}
