package app.quirks;

/** Present on devices where zero-shutter-lag must be switched per request. */
public final class ZslControlQuirk {
}
