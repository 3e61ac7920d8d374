package app.camera;

import androidx.camera.core.impl.Config;

/** A use case's config (CameraX Config): which options it has and their values. */
public class UseCaseOptions {
    public final Config config;

    public UseCaseOptions(Config config) {
        this.config = config;
    }

    public boolean containsOption(Config.Option<?> option) {
        return config.containsOption(option);
    }

    public <T> T retrieveOption(Config.Option<T> option) {
        return config.retrieveOption(option);
    }
}
