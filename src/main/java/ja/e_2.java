package ja;

/**
 * The connection to the database server (PersistentConnection under its short name): a(reason)
 * interrupts it, b(reason) resumes it.
 */
public interface e_2 {
    void a(String reason);

    void b(String reason);
}
