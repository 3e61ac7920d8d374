package ga;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

/** The short name for a Realtime Database reference (over the database stand-in): i(child) goes down one path. */
public class d_2 extends y9.j_2 {

    public d_2(FirebaseDatabase database, la.g_2 path) {
        super(database, path);
    }

    /** The reference at the child path below this one. */
    public d_2 i(String childPath) {
        return new d_2(database, c.b(new la.g_2(childPath)));
    }

    /** Writes value here (null removes it). */
    public Task<Void> f(Object value) {
        return setValue(value);
    }
}
