package app.completer;

/**
 * Completes one future: the first of set, setException or setCancelled wins.
 */
public interface Completer {
    boolean set(Object value);

    boolean setException(Throwable error);

    boolean setCancelled();
}
