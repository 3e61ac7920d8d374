package surface;

import android.util.Size;

import app.completion.ResultCompleter;

/** A camera's request for a preview surface of the given resolution. */
public final class PreviewSurfaceRequest {
    public final Size resolution;
    public ResultCompleter completer;
    public boolean cancelled;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void cancel() {
        cancelled = true;
    }
}
