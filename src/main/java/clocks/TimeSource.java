package clocks;

/** Tells the time in milliseconds. */
public interface TimeSource {
    long now();
}
