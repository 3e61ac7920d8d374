package report;

/** Writes a ExecutionException part of a crash report as JSON. */
public final class ExecutionExceptionEncoder extends ReportPartEncoder {
    public static final ExecutionExceptionEncoder INSTANCE = new ExecutionExceptionEncoder();

    private ExecutionExceptionEncoder() {
    }
}
