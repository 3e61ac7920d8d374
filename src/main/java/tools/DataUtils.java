package tools;

/** Small helpers MainActivity uses: byte frames written as int lists, and values for the log. */
public final class DataUtils {

    private DataUtils() {
    }

    /** Each int is cut to its low byte: 0xab gives (byte) 0xab. */
    public static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
