package report;

/** The ExecutionException part of a crash report. */
public interface ExecutionException {
}
