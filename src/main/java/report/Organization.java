package report;

/** The Organization part of a crash report. */
public interface Organization {
}
