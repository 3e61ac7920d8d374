/*
 * Collects options and capture callbacks into one CameraX CaptureConfig.Builder as they are added,
 * and applies templateType and useRepeatingSurface only in build, so those two fields can be
 * changed at any time before build is called.
 */
package captureconfig;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;

/** Builds one capture request (CameraX's CaptureConfig) from the template and options given. */
public final class CaptureRequestBuilder {
    /**
     * Passed unchanged to setTemplateType at build time, -1 included.
     */
    public int templateType = -1;
    public boolean useRepeatingSurface;
    private final CaptureConfig.Builder builder = new CaptureConfig.Builder();

    public void addOptions(Config options) {
        builder.addImplementationOptions(options);
    }

    public void addCallback(CameraCaptureCallback callback) {
        builder.addCameraCaptureCallback(callback);
    }

    public CaptureConfig build() {
        builder.setTemplateType(templateType);
        builder.setUseRepeatingSurface(useRepeatingSurface);
        return builder.build();
    }
}
