package scheduling;

import runtime.TransportTarget;

/** Schedules an upload of a target's events. */
public interface WorkScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
