package report;

/** A OperatingSystem part of a crash report, holding its named values. */
public final class OperatingSystemImpl extends ReportPart implements OperatingSystem {
}
