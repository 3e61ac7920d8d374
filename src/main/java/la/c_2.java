package la;

/** Interrupts (kind 0) or resumes (kind 1) the server connection for a reason, when run. */
public final class c_2 implements Runnable {
    private final ja.e_2 connection;
    private final String reason;
    private final int kind;

    public c_2(ja.e_2 connection, String reason, int kind) {
        this.connection = connection;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            connection.b(reason);
        } else {
            connection.a(reason);
        }
    }
}
