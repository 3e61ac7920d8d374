package ie;

import kotlin.text.StringsKt;

/** Kotlin's string-to-number helpers under the short names the code calls. */
public final class k_2 {
    private k_2() {
    }

    /** The text as a decimal Int, or null when it is not one. */
    public static Integer i0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
