package app.camera;

import android.util.Size;

/** A capture session's config: the template of its repeating request and its surface size. */
public final class SessionSettings {
    public final int templateType;
    public final Size surfaceSize;

    public SessionSettings(int templateType, Size surfaceSize) {
        this.templateType = templateType;
        this.surfaceSize = surfaceSize;
    }
}
