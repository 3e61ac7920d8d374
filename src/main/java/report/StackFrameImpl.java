package report;

/** A StackFrame part of a crash report, holding its named values. */
public final class StackFrameImpl extends ReportPart implements StackFrame {
}
