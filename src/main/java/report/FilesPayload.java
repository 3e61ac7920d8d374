package report;

/** The FilesPayload part of a crash report. */
public interface FilesPayload {
}
