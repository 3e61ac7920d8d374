package la;

/**
 * A listener registered on a query (EventRegistration under its short name): e() its query,
 * h() marks it removed so that it raises no more events.
 */
public abstract class e_2 {
    /** Whether h() has removed it. */
    public volatile boolean a;

    public abstract Object e();

    public void h() {
        a = true;
    }
}
