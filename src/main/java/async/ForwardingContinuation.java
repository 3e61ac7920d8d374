/*
 * Used as a Continuation on a Task, then copies the finished task's outcome into source and
 * returns null.
 */
package async;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 1 passes a finished task's outcome (result, failure or cancellation) on to source. */
public final class ForwardingContinuation implements Continuation<Object, Object> {
    public final int kind;
    public final TaskCompletionSource source;

    public ForwardingContinuation(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            // Neither a result nor an exception means the task was cancelled. trySetException does
            // not throw when source is already complete, unlike setException.
            source.trySetException(new java.util.concurrent.CancellationException("Task was cancelled"));
        }
        return null;
    }
}
