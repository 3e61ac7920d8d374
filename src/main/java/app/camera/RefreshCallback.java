package app.camera;

/** Told to rebuild what it holds, for example after a surface was reset. */
public interface RefreshCallback {
    void onRefresh();
}
