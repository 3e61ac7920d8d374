package session;

/** A capture-session callback that hands each event to delegate (a session StateCallback). */
public final class CaptureSessionCallback {
    public final Object delegate;

    public CaptureSessionCallback(Object delegate) {
        this.delegate = delegate;
    }
}
