package report;

/** The CustomAttribute part of a crash report. */
public interface CustomAttribute {
}
