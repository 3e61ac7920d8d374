package ie;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string helpers (kotlin.text) under the short names the code calls. */
public final class m_2 {
    private m_2() {
    }

    /** text with every oldValue replaced by newValue (case-sensitive). */
    public static String F0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Whether text contains other, ignoring case when asked. */
    public static boolean k0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether text starts with prefix, ignoring case when asked. */
    public static boolean M0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Whether text ends with suffix, ignoring case when asked. */
    public static boolean m0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence T0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text split at any of the delimiters. */
    public static List<String> K0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The last index of str in text (lastIndexOf with its defaults), -1 when absent. */
    public static int w0(CharSequence text, String str, int mask) {
        return StringsKt.lastIndexOf(text, str, StringsKt.getLastIndex(text), false);
    }
}
