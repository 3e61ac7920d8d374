package report;

/** A Session part of a crash report, holding its named values. */
public final class SessionImpl extends ReportPart implements Session {
}
