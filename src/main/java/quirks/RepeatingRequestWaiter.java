package quirks;

import app.completion.ResultCompleter;

/** Completes completer when the repeating request has started. */
public final class RepeatingRequestWaiter {
    public ResultCompleter completer;

    public void onRepeatingRequestStarted() {
        if (completer != null) {
            completer.set(null);
        }
    }
}
