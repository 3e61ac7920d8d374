package report;

/** Writes a CustomAttribute part of a crash report as JSON. */
public final class CustomAttributeEncoder extends ReportPartEncoder {
    public static final CustomAttributeEncoder INSTANCE = new CustomAttributeEncoder();

    private CustomAttributeEncoder() {
    }
}
