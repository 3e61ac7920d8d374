package report;

/** The Session part of a crash report. */
public interface Session {
}
