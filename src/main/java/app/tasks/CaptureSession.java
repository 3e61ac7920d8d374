package app.tasks;

/**
 * A camera capture session being opened or run: state is its current state code (see
 * StateCodes), sessionHolder the session itself, and lock guards both. release() moves it to the
 * released state and stops the session.
 */
public final class CaptureSession {
    public final Object lock = new Object();
    public final Holder sessionHolder = new Holder();
    public Object state;

    public CaptureSession(Object state) {
        this.state = state;
    }

    public void release() {
        synchronized (lock) {
            if (sessionHolder.session != null) {
                ((Session) sessionHolder.session).stop();
            }
            sessionHolder.session = null;
            // code 8, RELEASED (see StateCodes)
            state = 8;
        }
    }

    /** Holds the session once it has been opened. */
    public static final class Holder {
        public Object session;
    }
}
