package rb;

/** A transaction that counts one more (a download): the stored number plus 1, 1 when there is none. */
public final class a0_2 {

    public Object a(Object current) {
        if (current instanceof Number) {
            return ((Number) current).longValue() + 1;
        }
        return 1L;
    }
}
