/*
 * Reacts to a finished task in one of four ways chosen by kind, using obj as that branch's target.
 * Kind 0 checks whether the task succeeded: on success it calls n6.o_2.r and throws if
 * activity.auth is still unset, and on failure it turns the exception into a string before the
 * same call. Kinds 1 and 2 hand obj to ob helpers without reading the task, and any other kind
 * cancels a ScheduledFuture.
 */
package app.chronos.callbacks;

import android.content.Intent;

import com.cyrevia.chronos.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompleteListener<T> implements OnCompleteListener<T> {
    public final int kind;
    public final Object obj;

    public TaskCompleteListener(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void onComplete(Task<T> task) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    n6.o_2.r(new Object[0]);
                    if (activity.auth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                } else {
                    // Objects.toString handles a null exception by returning the text null instead
                    // of throwing.
                    Objects.toString(task.getException());
                    n6.o_2.r(new Object[0]);
                }

                return;
            }

            case 1:
                ob.a0_2.b((Intent) obj);
                return;

            case 2: {
                ob.c0_2 request = (ob.c0_2) obj;
                request.b.trySetResult(null);
                return;
            }

            // cancel(false) does not interrupt a run already in progress; it only stops runs that
            // have not started.
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }
}
