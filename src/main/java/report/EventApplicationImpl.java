package report;

/** A EventApplication part of a crash report, holding its named values. */
public final class EventApplicationImpl extends ReportPart implements EventApplication {
}
