package report;

/** The PayloadFile part of a crash report. */
public interface PayloadFile {
}
