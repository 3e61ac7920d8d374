package app.camera;

/**
 * Something that reads its options from a configuration: every option call goes to getConfig().
 */
public interface ReadyListener extends ConfigStore {
    ConfigStore getConfig();
}
