package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an activity-result request (a permission request, a scan, ...) or of an
 * HTTP call. It can be registered directly: onActivityResult hands the result to onResult.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }

    /** An HTTP call's response; by default handed to onResult. */
    default void onResponse(Object call, Object response) {
        onResult(response);
    }

    /** An HTTP call's failure; ignored by default. */
    default void onFailure(Object call, Throwable error) {
    }
}
