package sync;

/** Work that runs inside a guard (such as a database lock) and returns its result. */
public interface GuardedTask {
    Object execute();
}
