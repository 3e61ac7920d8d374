package locking;

/** Work run under the event store's lock. */
public interface Task2 {
    Object execute();
}
