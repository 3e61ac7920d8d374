package report;

/** A ExecutionException part of a crash report, holding its named values. */
public final class ExecutionExceptionImpl extends ReportPart implements ExecutionException {
}
