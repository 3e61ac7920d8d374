package report;

/** A Report part of a crash report, holding its named values. */
public final class ReportImpl extends ReportPart implements Report {
}
