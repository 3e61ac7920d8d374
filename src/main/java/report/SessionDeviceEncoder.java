package report;

/** Writes a SessionDevice part of a crash report as JSON. */
public final class SessionDeviceEncoder extends ReportPartEncoder {
    public static final SessionDeviceEncoder INSTANCE = new SessionDeviceEncoder();

    private SessionDeviceEncoder() {
    }
}
