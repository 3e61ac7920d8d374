package report;

/** The SessionDevice part of a crash report. */
public interface SessionDevice {
}
