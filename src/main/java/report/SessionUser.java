package report;

/** The SessionUser part of a crash report. */
public interface SessionUser {
}
