package report;

/** A ExecutionSignal part of a crash report, holding its named values. */
public final class ExecutionSignalImpl extends ReportPart implements ExecutionSignal {
}
