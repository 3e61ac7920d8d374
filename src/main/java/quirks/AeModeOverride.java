package quirks;

/** Tracks whether an AE precapture was started, so the AE mode can be overridden meanwhile. */
public final class AeModeOverride {
    public boolean precaptureStarted;
}
