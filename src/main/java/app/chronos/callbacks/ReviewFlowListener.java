/*
 * Handles a completed task in one of two ways chosen by kind. Kind 0 takes the ReviewInfo from a
 * finished review request, starts the in-app review flow over MainActivity and attaches
 * ResultLogListener kind 1 to that flow; a failed request does nothing. Any other kind passes the
 * Intent held in context to method a of the ob.g_2 object held in value, and never reads the task.
 */
package app.chronos.callbacks;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import android.content.Intent;
import android.os.Handler;

import com.cyrevia.chronos.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener {
    public final int kind;
    /**
     * value and context change type with kind and are cast in onComplete; context is a
     * MainActivity in kind 0 and an Intent otherwise.
     */
    public final Object value;
    public final Object context;

    public ReviewFlowListener(int kind, Object value, Object context) {
        this.kind = kind;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                ReviewManager manager = (ReviewManager) value;
                MainActivity activity = (MainActivity) context;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // getResult is read only after isSuccessful, because it throws on a failed
                // request.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // The review manager shows the review card over this activity; the flow
                    // task completes when the card is closed.
                    final Task flow = manager.launchReviewFlow(activity, reviewInfo);

                    Intrinsics.checkNotNullExpressionValue(flow, "launchReviewFlow(...)");
                    // The flow's outcome goes only to ResultLogListener kind 1, which just
                    // null-checks it.
                    flow.addOnCompleteListener((OnCompleteListener) (new ResultLogListener(1)));
                }

                return;
            }

            default: {
                ob.g_2 dispatcher = (ob.g_2) value;
                Intent payload = (Intent) context;
                dispatcher.a(payload);
                return;
            }
        }
    }
}
