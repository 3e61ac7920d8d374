package app.dispatch;

/**
 * Tracks whether an activity has reported being fully drawn; reported is read and set under lock.
 */
public final class DrawReporter {
    public final Object lock = new Object();
    public boolean reported;

    public void report() {
        synchronized (lock) {
            reported = true;
        }
    }
}
