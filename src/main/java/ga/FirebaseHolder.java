package ga;

/** Hands out the app's Realtime Database (ga.f_2 over the database stand-in). */
public final class FirebaseHolder {
    private FirebaseHolder() {
    }

    public static f_2 getInstance() {
        return f_2.b();
    }
}
