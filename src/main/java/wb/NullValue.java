/*
 * A single shared instance stands for every JSON null, printed as null.
 */
package wb;

/** The JSON null. */
public final class NullValue extends p_2 {
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }

    @Override
    public String toString() {
        return "null";
    }
}
