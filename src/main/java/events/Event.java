package events;

import h5.c_2;

/** An event waiting in the event queue (event.queue) to be sent to its backend. */
public final class Event {
    public final String backendName;
    public final c_2 priority;
    public final byte[] extras;

    public Event(String backendName, c_2 priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "Event(" + backendName + ", " + priority + ")";
    }
}
