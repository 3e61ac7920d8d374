package h5;

/** How event payloads are encoded (the transport's Encoding under its short name): a is its name, such as "proto". */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
