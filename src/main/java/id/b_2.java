package id;

import androidx.activity.result.ActivityResultCallback;

/** The short name for an activity result callback (ActivityResultCallback): c(result). */
public interface b_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
