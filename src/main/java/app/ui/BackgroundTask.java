package app.ui;

import java.util.TimerTask;

/** Timer task that logs unless its mode is 5. */
public final class BackgroundTask extends TimerTask {
    public final int mode;

    public BackgroundTask(int requestCode) {
        this.mode = requestCode;
    }

    @Override
    public void run() {
        // Mode 5 does nothing, and every other request code makes the call.
        if (this.mode != 5) {
            Object[] args = new Object[0];
            n6.o_2.w(args);
        }
    }
}
