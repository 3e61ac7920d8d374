package p8;

import com.google.android.gms.tasks.Task;

/** The short name for a Play services Task, as handed to a completion listener: a is the task. */
public final class g_2 {
    public final Task<?> a;

    public g_2(Task<?> task) {
        this.a = task;
    }
}
