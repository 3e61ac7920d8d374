package report;

/** The BinaryImage part of a crash report. */
public interface BinaryImage {
}
