package loading;

import android.content.Context;

import app.dispatch.DispatchTask;

/**
 * Reads the installed apps and the stored notification filters off the main thread, then hands
 * the result to the registered app-list screens (DispatchTask's app-list job).
 */
public final class LoadTask implements Runnable {
    private final Context context;

    public LoadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        new DispatchTask(context).run();
    }
}
