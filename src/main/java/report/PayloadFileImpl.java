package report;

/** A PayloadFile part of a crash report, holding its named values. */
public final class PayloadFileImpl extends ReportPart implements PayloadFile {
}
