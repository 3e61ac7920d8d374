package app.tasks;

import app.camera.CaptureSettingsBuilder;
import app.camera.UseCaseOptions;

/** Adds a use case's own capture options to the builder; subclasses add more. */
public class OptionApplier {
    public void applyToBuilder(UseCaseOptions config, CaptureSettingsBuilder builder) {
        builder.addOptions(config.config);
    }
}
