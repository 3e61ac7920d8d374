package report;

/** Writes a EventDevice part of a crash report as JSON. */
public final class EventDeviceEncoder extends ReportPartEncoder {
    public static final EventDeviceEncoder INSTANCE = new EventDeviceEncoder();

    private EventDeviceEncoder() {
    }
}
