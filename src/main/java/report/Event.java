package report;

/** The Event part of a crash report. */
public interface Event {
}
