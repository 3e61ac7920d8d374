package report;

/** Writes a SessionUser part of a crash report as JSON. */
public final class SessionUserEncoder extends ReportPartEncoder {
    public static final SessionUserEncoder INSTANCE = new SessionUserEncoder();

    private SessionUserEncoder() {
    }
}
