package u6;

/** An app set id as handed to the app: the id and its scope (1 app, 2 developer). */
public final class b_2 {
    public final String a;
    public final int b;

    public b_2(String id, int scope) {
        this.a = id;
        this.b = scope;
    }

    public String getId() {
        return a;
    }

    public int getScope() {
        return b;
    }
}
