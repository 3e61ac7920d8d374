package report;

/** A FilesPayload part of a crash report, holding its named values. */
public final class FilesPayloadImpl extends ReportPart implements FilesPayload {
}
