package report;

/** A ExitInfo part of a crash report, holding its named values. */
public final class ExitInfoImpl extends ReportPart implements ExitInfo {
}
