package processing;

import app.completion.ResultCompleter;

/** An output surface of a processing node; closeCompleter completes when it is closed. */
public final class OutputSurface {
    public ResultCompleter closeCompleter;

    public void close() {
        if (closeCompleter != null) {
            closeCompleter.set(null);
        }
    }
}
