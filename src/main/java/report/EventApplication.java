package report;

/** The EventApplication part of a crash report. */
public interface EventApplication {
}
