package formatting;

import kotlin.jvm.functions.Function1;

/** Formatters of single bytes. */
public final class ByteFormatters {
    /** A byte as two uppercase hex digits, e.g. -1 gives "FF". */
    public static final Function1<Object, CharSequence> selector27 =
            value -> String.format("%02X", ((Number) value).intValue() & 255);

    private ByteFormatters() {
    }
}
