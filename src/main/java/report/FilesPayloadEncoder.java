package report;

/** Writes a FilesPayload part of a crash report as JSON. */
public final class FilesPayloadEncoder extends ReportPartEncoder {
    public static final FilesPayloadEncoder INSTANCE = new FilesPayloadEncoder();

    private FilesPayloadEncoder() {
    }
}
