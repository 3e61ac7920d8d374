package m0;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task from a service call's status: the result on success, an ApiException otherwise. */
public final class e_2 {

    private e_2() {
    }

    @SuppressWarnings("unchecked")
    public static void U(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
