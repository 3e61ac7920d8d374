package report;

/** Writes a ExecutionSignal part of a crash report as JSON. */
public final class ExecutionSignalEncoder extends ReportPartEncoder {
    public static final ExecutionSignalEncoder INSTANCE = new ExecutionSignalEncoder();

    private ExecutionSignalEncoder() {
    }
}
