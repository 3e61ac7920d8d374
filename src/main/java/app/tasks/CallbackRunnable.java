/*
 * Runs as a task that releases its target resource; mode 0, mode 1 and any other mode all end in
 * the same release call.
 */
package app.tasks;

import app.processing.ReleasableResource;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final ReleasableResource target;

    public CallbackRunnable(ReleasableResource resource, int mode) {
        this.mode = mode;
        this.target = resource;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            target.release();
        } else if (mode == 1) {
            target.release();
        } else {
            target.release();
        }
    }
}
