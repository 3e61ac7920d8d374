package r9;

/** Takes a listener to notify (a: add listener). */
public interface u_2 {
    void a(Object listener);
}
