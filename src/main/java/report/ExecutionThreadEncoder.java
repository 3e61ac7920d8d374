package report;

/** Writes a ExecutionThread part of a crash report as JSON. */
public final class ExecutionThreadEncoder extends ReportPartEncoder {
    public static final ExecutionThreadEncoder INSTANCE = new ExecutionThreadEncoder();

    private ExecutionThreadEncoder() {
    }
}
