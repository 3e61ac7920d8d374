package app.sources;

/**
 * Holds the frame source a callback delivers to.
 */
public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
