package app.camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;

/** An image-capture use case's config; CAPTURE_MODE is its capture mode (0 latency, 1 quality). */
public final class ImageCaptureOptions extends UseCaseOptions {
    public static final Config.Option<Integer> CAPTURE_MODE = ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE;

    public ImageCaptureOptions(Config config) {
        super(config);
    }
}
