package report;

/** The EventDevice part of a crash report. */
public interface EventDevice {
}
