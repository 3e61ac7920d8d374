package app.chronos.callbacks;

import android.content.Intent;
import android.os.Handler;

import com.cyrevia.chronos.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion callback with two roles chosen by kind. value and context are cast per branch.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final int kind;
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
                l5.a_2 manager = (l5.a_2) value;
                MainActivity activity = (MainActivity) context;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed request is dropped silently and no flow is launched.
                if (task.isSuccessful()) {
                    t8.b_2 reviewInfo = (t8.b_2) task.getResult();
                    final Task flow;
                    // When reviewInfo.b is set, no activity starts and the flow completes at once
                    // with a null result.
                    if (reviewInfo.b) {
                        flow = Tasks.forResult((Object) null);
                    } else {
                        final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        // resultTask is reachable only through the receiver put into the intent,
                        // so the flow completes only when that receiver is driven.
                        final TaskCompletionSource resultTask = new TaskCompletionSource();
                        intent.putExtra("result_receiver", new t8.c_2((Handler) manager.c, resultTask));
                        activity.startActivity(intent);
                        flow = resultTask.getTask();
                    }

                    Intrinsics.checkNotNullExpressionValue(flow, "launchReviewFlow(...)");
                    // Either path's outcome goes only to ResultLogListener kind 1, which just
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
