package ob;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A pending request to the messaging service connection: the intent to handle (a) and the task
 * (b) that is finished once it has been handled.
 */
public final class c0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public c0_2(Intent intent) {
        this.a = intent;
    }
}
