package report;

/** Writes a EventLog part of a crash report as JSON. */
public final class EventLogEncoder extends ReportPartEncoder {
    public static final EventLogEncoder INSTANCE = new EventLogEncoder();

    private EventLogEncoder() {
    }
}
