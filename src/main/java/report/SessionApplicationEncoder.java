package report;

/** Writes a SessionApplication part of a crash report as JSON. */
public final class SessionApplicationEncoder extends ReportPartEncoder {
    public static final SessionApplicationEncoder INSTANCE = new SessionApplicationEncoder();

    private SessionApplicationEncoder() {
    }
}
