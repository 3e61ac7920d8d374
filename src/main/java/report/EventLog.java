package report;

/** The EventLog part of a crash report. */
public interface EventLog {
}
