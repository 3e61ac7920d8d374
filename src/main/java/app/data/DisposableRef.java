package app.data;

/** A location (path) in the database tree. */
public final class DisposableRef {
    public final String path;

    public DisposableRef(String path) {
        this.path = path;
    }
}
