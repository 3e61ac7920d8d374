package report;

/** A ExecutionThread part of a crash report, holding its named values. */
public final class ExecutionThreadImpl extends ReportPart implements ExecutionThread {
}
