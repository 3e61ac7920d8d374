package report;

/** Writes a EventApplication part of a crash report as JSON. */
public final class EventApplicationEncoder extends ReportPartEncoder {
    public static final EventApplicationEncoder INSTANCE = new EventApplicationEncoder();

    private EventApplicationEncoder() {
    }
}
