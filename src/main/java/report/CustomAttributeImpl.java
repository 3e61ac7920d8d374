package report;

/** A CustomAttribute part of a crash report, holding its named values. */
public final class CustomAttributeImpl extends ReportPart implements CustomAttribute {
}
