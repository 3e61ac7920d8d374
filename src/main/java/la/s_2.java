package la;

import com.google.firebase.database.FirebaseDatabase;

/** The short name for a Realtime Database repo (over the database stand-in): p(task) runs a read or write now. */
public final class s_2 {
    public final FirebaseDatabase database;

    public s_2(FirebaseDatabase database) {
        this.database = database;
    }

    public void p(Runnable task) {
        task.run();
    }

    /** Raises events now: each one is run. */
    public void l(java.util.List<?> events) {
        for (Object event : events) {
            ((Runnable) event).run();
        }
    }

    /** Logs a warning when a write of writeType at path failed (not when it was only outdated or canceled). */
    public static void c(s_2 repo, String writeType, g_2 path, ga.b_2 error) {
        if (error != null && error.getCode() != -1 && error.getCode() != -25) {
            android.util.Log.w("Repo", writeType + " at " + path + " failed: " + error.getMessage());
        }
    }

    /**
     * Acknowledges the write writeId at path. The stand-in database applies every write at once,
     * so there is nothing left to apply or take back here.
     */
    public static void d(s_2 repo, long writeId, g_2 path, ga.b_2 error) {
    }

    /** Completes each write completion (oa.f_2) in completions the way task completed. */
    public void f(java.util.List<?> completions, p8.g_2 task) {
        for (Object completion : completions) {
            if (task.a.isSuccessful()) {
                ((oa.f_2) completion).b.trySetResult(null);
            } else {
                ((oa.f_2) completion).b.trySetException(task.a.getException());
            }
        }
    }
}
