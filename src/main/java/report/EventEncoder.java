package report;

/** Writes a Event part of a crash report as JSON. */
public final class EventEncoder extends ReportPartEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    private EventEncoder() {
    }
}
