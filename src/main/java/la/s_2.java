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
}
