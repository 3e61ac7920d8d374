package ga;

/** The short name for Realtime Database's DatabaseException: a refused path or value. */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
