package report;

/** A Event part of a crash report, holding its named values. */
public final class EventImpl extends ReportPart implements Event {
}
