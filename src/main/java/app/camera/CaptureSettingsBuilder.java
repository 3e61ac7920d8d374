package app.camera;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;

/** Collects the capture options that use-case appliers add for a use case. */
public final class CaptureSettingsBuilder {
    public final CaptureConfig.Builder builder = new CaptureConfig.Builder();

    public void addOptions(Config options) {
        builder.addImplementationOptions(options);
    }

    public CaptureConfig build() {
        return builder.build();
    }
}
