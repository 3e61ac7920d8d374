package app.camera;

/**
 * One output surface of a camera session, named by an id.
 */
public final class StreamId {
    public final int id;

    public StreamId(int id) {
        this.id = id;
    }
}
