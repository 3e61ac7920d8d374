package processing;

import app.completion.ResultCompleter;

/** A result set later through its completer. */
public final class SettableResult {
    public ResultCompleter completer;

    public boolean set(Object value) {
        return completer != null && completer.set(value);
    }
}
