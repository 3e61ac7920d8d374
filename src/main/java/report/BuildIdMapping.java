package report;

/** The BuildIdMapping part of a crash report. */
public interface BuildIdMapping {
}
