package report;

/** A Organization part of a crash report, holding its named values. */
public final class OrganizationImpl extends ReportPart implements Organization {
}
