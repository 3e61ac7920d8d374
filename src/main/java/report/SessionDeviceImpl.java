package report;

/** A SessionDevice part of a crash report, holding its named values. */
public final class SessionDeviceImpl extends ReportPart implements SessionDevice {
}
