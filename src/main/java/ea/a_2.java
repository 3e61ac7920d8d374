package ea;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

/**
 * A stack-trace trimming strategy (Crashlytics' StackTraceTrimmingStrategy under its short name):
 * a gives the trimmed frames.
 */
public interface a_2 extends StackTraceTrimmingStrategy {
    StackTraceElement[] a(StackTraceElement[] elements);

    @Override
    default StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        return a(elements);
    }
}
