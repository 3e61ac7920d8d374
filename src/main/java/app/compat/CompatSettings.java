package app.compat;

/** Compatibility settings of the camera pipeline; level selects which workarounds apply. */
public final class CompatSettings {
    public final int level;

    public CompatSettings(int level) {
        this.level = level;
    }
}
