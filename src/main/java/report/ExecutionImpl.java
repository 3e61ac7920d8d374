package report;

/** A Execution part of a crash report, holding its named values. */
public final class ExecutionImpl extends ReportPart implements Execution {
}
