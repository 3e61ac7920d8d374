package report;

/** The Report part of a crash report. */
public interface Report {
}
