package app.converters;

import android.os.Handler;
import android.view.View;

import app.dispatch.DrawPostExecutor;

import com.cyrevia.chronos.LaunchActivity;

/**
 * Small posted actions, chosen by kind, plus the main-thread handler holder that MainHandler keeps.
 * Kind 1 runs the action a DrawPostExecutor holds, once, on the next animation frame; kind 24
 * brings in LaunchActivity's terms panel and continue button a moment after the welcome appears.
 */
public final class ChartSeries implements Runnable {
    /** The key of a coroutine's Job in its context. */
    public static final Object JOB_KEY = kotlinx.coroutines.Job.Key;

    public final Object owner;
    public final int kind;
    public final Handler handler;

    public ChartSeries(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.handler = null;
    }

    public ChartSeries(Handler handler) {
        this.owner = null;
        this.kind = -1;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                DrawPostExecutor executor = (DrawPostExecutor) owner;
                Runnable action = executor.pendingAction;
                if (action != null) {
                    action.run();
                    executor.pendingAction = null;
                }
                break;
            }
            case 24: {
                LaunchActivity activity = (LaunchActivity) owner;
                ((View) activity.binding.legalView).setVisibility(View.VISIBLE);
                ((View) activity.binding.okayButton).setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
