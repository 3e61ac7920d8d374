package report;

/** A SessionApplication part of a crash report, holding its named values. */
public final class SessionApplicationImpl extends ReportPart implements SessionApplication {
}
