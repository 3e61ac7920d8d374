package app.images;

/**
 * An image whose buffers go back to their pool when it is closed.
 */
public interface CloseableImage extends AutoCloseable {
    @Override
    void close();
}
