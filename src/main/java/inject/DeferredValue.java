package inject;

/**
 * A value that may arrive later: whenAvailable hands it to the handler once it is there (at
 * once if it already is).
 */
public interface DeferredValue {
    void whenAvailable(Handler handler);

    interface Handler {
        void handle(Object value);
    }
}
