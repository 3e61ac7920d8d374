package report;

/** The StackFrame part of a crash report. */
public interface StackFrame {
}
