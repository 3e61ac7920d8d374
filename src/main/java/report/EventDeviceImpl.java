package report;

/** A EventDevice part of a crash report, holding its named values. */
public final class EventDeviceImpl extends ReportPart implements EventDevice {
}
