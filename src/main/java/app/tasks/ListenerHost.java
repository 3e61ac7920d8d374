package app.tasks;

import app.dashboard.SuspendRunner;

/** Holds the registry of state listeners and the executor each one is called on. */
public final class ListenerHost {
    public SuspendRunner registry;

    public ListenerHost(SuspendRunner registry) {
        this.registry = registry;
    }
}
