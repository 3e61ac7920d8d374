package report;

/** A BinaryImage part of a crash report, holding its named values. */
public final class BinaryImageImpl extends ReportPart implements BinaryImage {
}
