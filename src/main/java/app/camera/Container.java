package app.camera;

/**
 * Hands out the component registered for a class.
 */
public interface Container {
    Object get(Class<?> type);
}
