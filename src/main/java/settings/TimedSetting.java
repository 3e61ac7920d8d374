package settings;

/** A setting that is on for a while: whether it is on and for how long (ms) from when it is saved. */
public final class TimedSetting {
    public boolean enabled;
    public long duration;
    public long savedAt;
}
