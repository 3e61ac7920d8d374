package report;

/** Writes a StackFrame part of a crash report as JSON. */
public final class StackFrameEncoder extends ReportPartEncoder {
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

    private StackFrameEncoder() {
    }
}
