package report;

/** A EventLog part of a crash report, holding its named values. */
public final class EventLogImpl extends ReportPart implements EventLog {
}
