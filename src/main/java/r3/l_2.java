package r3;

/** A job's result: try it again later. */
public final class l_2 {
    @Override
    public String toString() {
        return "Retry";
    }
}
