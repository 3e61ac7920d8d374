package report;

/** Writes a BuildIdMapping part of a crash report as JSON. */
public final class BuildIdMappingEncoder extends ReportPartEncoder {
    public static final BuildIdMappingEncoder INSTANCE = new BuildIdMappingEncoder();

    private BuildIdMappingEncoder() {
    }
}
