package qb;

/** A library's name and version, as told to the servers (LibraryVersion under its short name): a the name, b the version. */
public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        this.a = name;
        this.b = version;
    }

    @Override
    public String toString() {
        return a + "/" + b;
    }
}
