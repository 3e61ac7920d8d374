package app.futures;

import app.completer.Completer;

/**
 * Receives the completer of a future being made and returns a label naming it for debugging.
 */
public interface CompleterHook {
    Object attachCompleter(Completer completer);
}
