package oa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A write's task (a) and what completes it (b). */
public final class f_2 {
    public final Task<Void> a;
    public final TaskCompletionSource<Void> b;

    public f_2(TaskCompletionSource<Void> source) {
        this.a = source.getTask();
        this.b = source;
    }
}
