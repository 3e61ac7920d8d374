package report;

/** Writes a OperatingSystem part of a crash report as JSON. */
public final class OperatingSystemEncoder extends ReportPartEncoder {
    public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();

    private OperatingSystemEncoder() {
    }
}
