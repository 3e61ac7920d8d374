/*
 * Runs one of three deferred main-activity tasks, chosen by the mode given at construction. Mode 0
 * hides the transfer layout and stops the transfer icon animation. Mode 1 starts an in-app review
 * request whose outcome goes to a ReviewFlowListener. Any other mode clears isStarted;
 * ActionClickListener2 posts this with mode 2 three seconds after a service-toggle tap.
 */
package app.chronos.callbacks;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import databinding.ActivityMainBinding;
import com.cyrevia.chronos.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedActionRunnable implements Runnable {
    /**
     * 0 and 1 have their own branches; every other value takes the isStarted reset path.
     */
    private final int mode;
    private final MainActivity activity;

    public DelayedActionRunnable(MainActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                LambdaBlock lambdaBlock = MainActivity.pageType;
                MainActivity c = activity;
                Intrinsics.checkNotNullParameter(c, "this$0");
                ActivityMainBinding binding = c.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The layout is hidden before the icon animation is cleared; both steps need an
                // initialized binding or the helper throws.
                binding.transferLayout.setVisibility(View.GONE);
                ActivityMainBinding binding2 = c.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding2.transferIcon).clearAnimation();
                break;
            }
            case 1: {
                Context c = activity;
                LambdaBlock lambdaBlock2 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Context applicationContext = c.getApplicationContext();
                // Falls back to the activity itself when no application context is available, so
                // the review manager always gets a non-null context.
                Context context = applicationContext == null ? c : applicationContext;
                // In-app review request flow. Without the official Play Store the task fails, and
                // the listener attached at the end still runs and sees the failure.
                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                Task task = reviewManager.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                // The listener receives the same manager that created the request, so it can
                // continue the flow once the task completes.
                task.addOnCompleteListener(new ReviewFlowListener(0, reviewManager, c));
                break;
            }
            default: {
                LambdaBlock lambdaBlock3 = MainActivity.pageType;
                MainActivity c = activity;
                Intrinsics.checkNotNullParameter(c, "this$0");
                // Reopens the service toggle in ActionClickListener2 to new taps.
                c.isStarted = false;
                break;
            }
        }
    }
}
