package app.adapters;

/** Told that an operation completed (with its value) or failed. */
public interface CompletionSink {
    void complete(Object value);

    void fail(Throwable error);
}
