package report;

/** A BuildIdMapping part of a crash report, holding its named values. */
public final class BuildIdMappingImpl extends ReportPart implements BuildIdMapping {
}
