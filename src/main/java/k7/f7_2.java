package k7;

/** Told how a future ended: onSuccess with its value, x with its failure. */
public interface f7_2 {
    void onSuccess(Object value);

    void x(Throwable error);
}
