package la;

/** A listen sent to the server for a repo: a is the repo that raises its events. */
public final class o_2 {
    public final s_2 a;

    public o_2(s_2 repo) {
        this.a = repo;
    }
}
