package report;

/** Writes a Report part of a crash report as JSON. */
public final class ReportEncoder extends ReportPartEncoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    private ReportEncoder() {
    }
}
