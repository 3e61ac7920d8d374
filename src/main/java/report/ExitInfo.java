package report;

/** The ExitInfo part of a crash report. */
public interface ExitInfo {
}
