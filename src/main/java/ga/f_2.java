package ga;

import com.google.firebase.database.FirebaseDatabase;

/** The short name for FirebaseDatabase (over the database stand-in): b() the instance, c() the root reference. */
public class f_2 {
    private static f_2 instance;
    public final FirebaseDatabase database;

    private f_2(FirebaseDatabase database) {
        this.database = database;
    }

    public static synchronized f_2 b() {
        if (instance == null) {
            instance = new f_2(FirebaseDatabase.getInstance());
        }
        return instance;
    }

    public d_2 c() {
        return new d_2(database, new la.g_2(""));
    }

    public d_2 getReference() {
        return c();
    }
}
