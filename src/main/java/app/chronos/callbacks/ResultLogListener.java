/*
 * Receives a completed task for two call sites chosen by kind. Kind 0 passes a successful task's
 * result to n6.o_2.r, or calls it with no arguments on failure, and every other kind only
 * null-checks the task.
 */
package app.chronos.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ResultLogListener implements OnCompleteListener {
    public final int kind;

    public ResultLogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "task");
                // getResult is read only after success is confirmed, because it throws on a failed
                // task.
                if (task.isSuccessful()) {
                    n6.o_2.r(new Object[]{task.getResult()});
                } else {
                    n6.o_2.r(new Object[0]);
                }

                return;

            default:
                Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
        }

    }
}
