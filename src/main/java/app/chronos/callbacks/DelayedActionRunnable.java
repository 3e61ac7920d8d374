package app.chronos.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import app.binding.HomeBinding;
import com.cyrevia.chronos.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred work for MainActivity. Mode 0 hides the transfer indicator, 1 requests the in-app
 * review flow, and any other value clears isStarted, which ActionClickListener2 posts 3000 ms
 * after a toggle tap.
 */
public final class DelayedActionRunnable implements Runnable {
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
                HomeBinding binding = c.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hiding the layout and stopping the pulse together undoes what EventUiRunnable
                // mode 2 showed.
                binding.transferLayout.setVisibility(8);
                HomeBinding binding2 = c.binding;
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
                // Falls back to the activity itself when there is no application context.
                Context context = applicationContext == null ? c : applicationContext;
                // In-app review request flow
                l5.a_2 reviewManager = new l5.a_2(new t8.e_2(context));
                t8.e_2 reviewService = (t8.e_2) reviewManager.b;
                i6.e_2 logger = t8.e_2.c;
                logger.a("requestInAppReview (%s)", reviewService.b);
                Task task;
                // In this branch the task is created already failed, so the listener attached at
                // the end still runs and sees the failure.
                if (reviewService.a == null) {
                    Object[] objArr = new Object[0];
                    // Logged only when the PlayCore tag is loggable at error level, where 6 is
                    // Log.ERROR.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", i6.e_2.b(logger.a, "Play Store app is either not installed or not the official version", objArr));
                    }
                    task = Tasks.forException(new com.google.android.gms.common.api.r_2(-1, 2));
                } else {
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    u8.i_2 playManager = reviewService.a;
                    u8.g_2 taskWrapper = new u8.g_2(reviewService, taskCompletionSource, taskCompletionSource, 2);
                    // Registration and the counter check below take the same lock.
                    synchronized (playManager.f) {
                        playManager.e.add(taskCompletionSource);
                        taskCompletionSource.getTask().addOnCompleteListener(new q8.n_2(playManager, taskCompletionSource, 1));
                    }
                    synchronized (playManager.f) {
                        // The counter is incremented on every request. A previous value above 0
                        // only adds a debug log and does not stop the request from being posted.
                        if (playManager.k.getAndIncrement() > 0) {
                            i6.e_2 logger2 = playManager.b;
                            Object[] objArr2 = new Object[0];
                            logger2.getClass();
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", i6.e_2.b(logger2.a, "Already connected to the service.", objArr2));
                            }
                        }
                    }
                    u8.g_2 responseWrapper = new u8.g_2(playManager, taskCompletionSource, taskWrapper, 0);
                    playManager.a().post(responseWrapper);
                    task = taskCompletionSource.getTask();
                }
                Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                // The listener receives the review manager and the activity whether the task
                // succeeded or failed.
                task.addOnCompleteListener(new ReviewFlowListener(0, reviewManager, c));
                break;
            }
            default: {
                LambdaBlock lambdaBlock3 = MainActivity.pageType;
                MainActivity c = activity;
                Intrinsics.checkNotNullParameter(c, "this$0");
                c.isStarted = false;
                break;
            }
        }
    }
}
