package app.camera;

/**
 * A value made on first use under lock and kept afterwards.
 */
public final class LazyHolder {
    public final Object lock;
    public Object value;

    public LazyHolder(Object lock) {
        this.lock = lock;
    }
}
