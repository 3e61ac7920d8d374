package app.sync;

/** A latch a thread waits on (active while it waits); release wakes it. Callers synchronize on it. */
public final class SignalLatch {
    public boolean active;

    /** Waits up to timeoutMillis for release. */
    public synchronized void await(long timeoutMillis) throws InterruptedException {
        active = true;
        try {
            wait(timeoutMillis);
        } finally {
            active = false;
        }
    }

    public synchronized void release() {
        active = false;
        notifyAll();
    }
}
