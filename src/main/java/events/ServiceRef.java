package events;

/** A running foreground service that MeasureReceiver hands its scheduled tasks to. */
public interface ServiceRef {
}
