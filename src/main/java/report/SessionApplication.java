package report;

/** The SessionApplication part of a crash report. */
public interface SessionApplication {
}
