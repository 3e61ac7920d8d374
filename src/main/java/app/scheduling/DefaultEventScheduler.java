/*
 * Holds a backend registry keyed by name and a critical-section guard that other code reads
 * directly. TaskHandle kind 7 casts guard to an event store and persists through it.
 */
package app.scheduling;

import java.util.Map;
import java.util.logging.Logger;

import app.backends.DeliveryBackend;
import app.guards.CriticalSectionGuard;

/** Stores each event for its backend, to be uploaded later. */
public final class DefaultEventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");

    public final Map<String, DeliveryBackend> backendRegistry;
    public final CriticalSectionGuard guard;

    public DefaultEventScheduler(Map<String, DeliveryBackend> backendRegistry, CriticalSectionGuard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
