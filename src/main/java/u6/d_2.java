package u6;

/** The service's answer to an app set id request: the id and its scope. */
public final class d_2 {
    public final String a;
    public final int b;

    public d_2(String id, int scope) {
        this.a = id;
        this.b = scope;
    }
}
