package report;

/** Writes a BinaryImage part of a crash report as JSON. */
public final class BinaryImageEncoder extends ReportPartEncoder {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();

    private BinaryImageEncoder() {
    }
}
