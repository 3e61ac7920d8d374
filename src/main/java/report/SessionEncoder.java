package report;

/** Writes a Session part of a crash report as JSON. */
public final class SessionEncoder extends ReportPartEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    private SessionEncoder() {
    }
}
