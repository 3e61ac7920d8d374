package app.camera;

/**
 * Marks a callback that camera work is dispatched to.
 */
public interface Dispatcher {
}
