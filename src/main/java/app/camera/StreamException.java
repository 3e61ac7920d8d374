package app.camera;

/**
 * A session could not be configured because one of its surfaces was closed.
 */
public final class StreamException extends Exception {
    public final StreamId surface;

    public StreamException(String message, StreamId surface) {
        super(message);
        this.surface = surface;
    }
}
