package app.dispatch;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

import app.converters.ChartSeries;

/**
 * Runs an executed task on the next draw of the activity window and stops listening
 * for draws once drawing has been reported or the ten second deadline has passed.
 */
public final class DrawPostExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public Runnable pendingAction;
    public final EventType modelEntryTx;
    public final long modelEntryRx;
    public boolean modelEntryRF;

    public DrawPostExecutor(EventType activity) {
        this.modelEntryTx = activity;
        // The deadline is 10 s of uptime after construction. For example, built at 5000 ms it
        // expires at 15000 ms.
        this.modelEntryRx = SystemClock.uptimeMillis() + 10000;
        this.modelEntryRF = false;
    }

    public final void registerDrawListener(View decorView) {
        // The flag stops the listener from being added twice.
        if (!this.modelEntryRF) {
            this.modelEntryRF = true;
            decorView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable action) {
        this.pendingAction = action;
        View decor = this.modelEntryTx.getWindow().getDecorView();
        // While listening, a redraw is forced so onDraw runs the action. invalidate() is used on
        // the main thread and postInvalidate() on any other thread.
        if (this.modelEntryRF) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate();
                return;
            } else {
                decor.postInvalidate();
                return;
            }
        }
        decor.postOnAnimation(new ChartSeries(this, 1));
    }

    @Override
    public final void onDraw() {
        Runnable action = this.pendingAction;
        // The action runs once and is then cleared. Listening continues until the reporter says
        // drawing was reported.
        if (action != null) {
            action.run();
            this.pendingAction = null;
            DrawReporter fullyDrawnReporter = this.modelEntryTx.drawReporter;
            boolean reported;
            synchronized (fullyDrawnReporter.lock) {
                reported = fullyDrawnReporter.reported;
            }
            if (!reported) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.modelEntryRx) {
            return;
        }
        // The flag is cleared first, so a later execute() no longer counts on this listener.
        this.modelEntryRF = false;
        // Removal is posted rather than done here, because removing an OnDrawListener while onDraw
        // is being dispatched throws IllegalStateException.
        this.modelEntryTx.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        this.modelEntryTx.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
