package report;

/** The Execution part of a crash report. */
public interface Execution {
}
