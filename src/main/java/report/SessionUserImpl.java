package report;

/** A SessionUser part of a crash report, holding its named values. */
public final class SessionUserImpl extends ReportPart implements SessionUser {
}
