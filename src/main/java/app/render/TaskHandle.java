package app.render;

/**
 * A deferred piece of work. Kind 7 stores an event for its transport context through the
 * scheduler's event store; a Runnable given as the first value is simply run.
 */
public final class TaskHandle implements sync.GuardedTask {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskHandle(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public TaskHandle(Runnable work) {
        this(work, null, null, 0);
    }

    public void invoke() {
        execute();
    }

    @Override
    public Object execute() {
        if (kind == 7) {
            app.scheduling.DefaultEventScheduler scheduler = (app.scheduling.DefaultEventScheduler) first;
            ((app.eventstore.EventPersistence) scheduler.guard).persist((app.transportevents.DeliveryContext) second,
                    (app.transportevents.EventRecord) third);
            return null;
        }
        ((Runnable) first).run();
        return null;
    }
}
