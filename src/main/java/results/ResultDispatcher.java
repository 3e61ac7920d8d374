package results;

/** Receives a result for a request code. */
public interface ResultDispatcher {
    void dispatch(int requestCode, Object result);
}
