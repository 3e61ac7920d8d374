package state;

/**
 * A shared, mutable state cell: the current value (for the watch state, a WatchConfig) and whether
 * the service that owns it is running.
 */
public final class ServiceState {
    public volatile Object value;
    public volatile boolean running;

    public ServiceState() {
    }

    public ServiceState(boolean running, Object value) {
        this.running = running;
        this.value = value;
    }
}
