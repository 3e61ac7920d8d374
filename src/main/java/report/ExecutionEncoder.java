package report;

/** Writes a Execution part of a crash report as JSON. */
public final class ExecutionEncoder extends ReportPartEncoder {
    public static final ExecutionEncoder INSTANCE = new ExecutionEncoder();

    private ExecutionEncoder() {
    }
}
