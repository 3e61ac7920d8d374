package futures;

import app.completion.ResultCompleter;

/**
 * Receives the completer of a future being made and returns a label that names it for debugging.
 */
public interface CompleterAttacher {
    Object attach(ResultCompleter completer);
}
