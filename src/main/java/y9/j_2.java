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
    /** Whether an order was already set on this query. */
    public final boolean a;
    public final la.s_2 b;
    public final la.g_2 c;
    /** The query's parameters (a qa.f_2; a plain location has the default ones, none set). */
    public final Object d;
    protected final FirebaseDatabase database;

    public j_2(FirebaseDatabase database, la.g_2 path) {
        this(new la.s_2(database), path, new qa.f_2());
    }

    public j_2(la.s_2 repo, la.g_2 path, Object params) {
        super(repo.database, path.asString());
        this.database = repo.database;
        this.a = false;
        this.b = repo;
        this.c = path;
        this.d = params;
    }

    /** Reports the value at this location once to listener (addListenerForSingleValueEvent). */
    public void a(com.google.firebase.database.ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
    }

    /** The query's parameters (d). */
    public qa.f_2 d() {
        return (qa.f_2) d;
    }

    /** The last key of this location's path (getKey). */
    public String j() {
        return getKey();
    }

    /** Reads the value at this location now: a completed task holding the snapshot. */
    public Task<a_2> c() {
        return Tasks.forResult(new a_2(get().getResult()));
    }
}
