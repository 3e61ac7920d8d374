package report;

/** The ExecutionSignal part of a crash report. */
public interface ExecutionSignal {
}
