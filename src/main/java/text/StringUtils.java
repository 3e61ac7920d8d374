/*
 * Static forwarders to kotlin.text.StringsKt, one call each with no logic of their own. Every
 * replace and split here passes ignoreCase false. replace, replaceText and formatCount make the
 * same call, as do the three split methods that take String arrays.
 */
package text;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text) under the names the Java code calls them by. */
public final class StringUtils {

    /**
     * Only the static members are used, so no instance is ever made.
     */
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The marker in the text replaced by the count. */
    public static String formatCount(String text, String marker, String count) {
        return StringsKt.replace(text, marker, count, false);
    }

    /**
     * Limit 0 puts no cap on the pieces, and empty pieces are kept: "a,b,,c" split by "," gives
     * [a, b, , c].
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> splitBy(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> splitByStrings(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Each char splits on its own: "a;b,c" with ';' and ',' gives [a, b, c].
     */
    public static List<String> splitByChars(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Removes leading and trailing characters for which Kotlin's isWhitespace is true.
     */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * The range includes both ends: 0..2 on "hello" gives "hel".
     */
    public static String substringInRange(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /**
     * Returns missing when the delimiter does not occur; "a/b/c" with "/" gives "c".
     */
    public static String substringAfterLast(String text, String delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** The text padded at the start with '0' to the given length. */
    public static String padStart(String text, int length) {
        // Text already at or past the length comes back unchanged: "7" to 3 gives "007", while
        // "1234" to 3 stays "1234".
        return StringsKt.padStart(text, length, '0');
    }

    /** The text repeated count times. */
    public static String repeat(int count, CharSequence text) {
        // A count of 0 gives an empty string; Kotlin throws IllegalArgumentException for a
        // negative count.
        return StringsKt.repeat(text, count);
    }

    /**
     * endIndex is exclusive: replacing 1 to 3 of "abcd" with "X" gives "aXd".
     */
    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    /** indexOf(char, startIndex, ignoreCase); the last argument is the Kotlin default mask. */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        // defaults is not passed on; the result is -1 when the char is not found from startIndex.
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence text, String s, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, s, startIndex, ignoreCase);
    }
}
