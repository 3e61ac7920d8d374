package r5;

/** The event database could not be opened or locked in time (SynchronizationException under its short name). */
public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
