package e;

import com.google.android.gms.tasks.OnFailureListener;

/** The short name for a task failure listener (OnFailureListener): f(exception). */
public interface b_2 extends OnFailureListener {
    void f(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        f(exception);
    }
}
