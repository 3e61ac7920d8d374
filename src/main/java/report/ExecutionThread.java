package report;

/** The ExecutionThread part of a crash report. */
public interface ExecutionThread {
}
