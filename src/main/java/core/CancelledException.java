package core;

/** Fails an operation that was cancelled because the camera went away (for example, closed). */
public final class CancelledException extends Exception {
    public CancelledException(String message) {
        super(message);
    }
}
