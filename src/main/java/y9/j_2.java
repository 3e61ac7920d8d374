package y9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import ga.a_2;

/**
 * The short name for a Realtime Database query/location (over the database stand-in): b is the
 * repo that runs writes, c the location's path; c() reads the value once.
 */
public class j_2 extends DatabaseReference {
    public final la.s_2 b;
    public final la.g_2 c;
    protected final FirebaseDatabase database;

    public j_2(FirebaseDatabase database, la.g_2 path) {
        super(database, path.asString());
        this.database = database;
        this.b = new la.s_2(database);
        this.c = path;
    }

    /** Reads the value at this location now: a completed task holding the snapshot. */
    public Task<a_2> c() {
        return Tasks.forResult(new a_2(get().getResult()));
    }
}
