package scheduling;

/** Schedules again the uploads of every target left in the store. */
public final class Rescheduler {
    public final Object store;
    public final Object scheduler;

    public Rescheduler(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
