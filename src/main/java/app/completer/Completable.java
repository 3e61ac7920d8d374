package app.completer;

/**
 * Told how a future ended: with its value or with its error.
 */
public interface Completable {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
