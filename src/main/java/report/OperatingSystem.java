package report;

/** The OperatingSystem part of a crash report. */
public interface OperatingSystem {
}
