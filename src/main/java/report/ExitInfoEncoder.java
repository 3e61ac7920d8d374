package report;

/** Writes a ExitInfo part of a crash report as JSON. */
public final class ExitInfoEncoder extends ReportPartEncoder {
    public static final ExitInfoEncoder INSTANCE = new ExitInfoEncoder();

    private ExitInfoEncoder() {
    }
}
