/*
 * Extends the base option applier for image capture. After the base options are applied, it maps
 * the capture mode to the camera2 zero-shutter-lag request key, but only when a ZslControlQuirk is
 * registered.
 */
package app.tasks;

import android.hardware.camera2.CaptureRequest;

import app.camera.CaptureSettingsBuilder;
import app.camera.ImageCaptureOptions;
import app.camera.UseCaseOptions;
import app.compat.CompatSettings;
import app.quirks.QuirkRegistry;
import app.quirks.ZslControlQuirk;
import app.requestoptions.RequestOptionsBuilder;

public final class ZslOptionApplier extends OptionApplier {
    public final CompatSettings compat;
    public static final ZslOptionApplier DEFAULT = new ZslOptionApplier(new CompatSettings(5));

    public ZslOptionApplier(CompatSettings compat) {
        this.compat = compat;
    }

    @Override
    public final void applyToBuilder(UseCaseOptions cameraConfig, CaptureSettingsBuilder container) {
        super.applyToBuilder(cameraConfig, container);
        // This check comes after the base applier has run on container, so a wrong config type
        // throws only after that step.
        if (!(cameraConfig instanceof ImageCaptureOptions)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        ImageCaptureOptions config = (ImageCaptureOptions) cameraConfig;
        RequestOptionsBuilder builder = new RequestOptionsBuilder(0);
        if (config.containsOption(ImageCaptureOptions.CAPTURE_MODE)) {
            int value = ((Integer) config.retrieveOption(ImageCaptureOptions.CAPTURE_MODE)).intValue();
            // Without the quirk no ZSL key is set. With it, mode 0 sets true, mode 1 sets false,
            // and any other mode sets nothing.
            if (((ZslControlQuirk) QuirkRegistry.find(ZslControlQuirk.class)) != null) {
                if (value == 0) {
                    builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                } else if (value == 1) {
                    builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                }
            }
        }
        // The builder's options are added even when no key was set.
        container.addOptions(builder.build());
    }
}
