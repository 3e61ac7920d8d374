package app.camera;

/**
 * Told when a surface of a use case's session failed.
 */
public interface SurfaceErrorListener {
    void onError(SurfaceEntry entry);
}
