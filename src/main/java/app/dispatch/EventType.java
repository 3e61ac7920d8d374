package app.dispatch;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity that reports when it is fully drawn (drawReporter) and whose deferred back action
 * DispatchTask runs (runDeferredAction).
 */
public abstract class EventType extends FragmentActivity {

    public final DrawReporter drawReporter = new DrawReporter();

    /** The back action left when nothing else handles back: the activity finishes. */
    public static void runDeferredAction(EventType activity) {
        activity.finishAfterTransition();
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        drawReporter.report();
    }
}
