package text;

/**
 * Parses numbers from text the way Kotlin's toIntOrNull / toLongOrNull do: null instead of an
 * exception when the text is not a number.
 */
public final class StringParseKt {

    private StringParseKt() {
    }

    public static Integer toIntOrNull(String text) {
        return toIntOrNull(10, text);
    }

    public static Integer toIntOrNull(int radix, String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text, radix));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseIntOrNull(String text) {
        return toIntOrNull(text);
    }

    public static Integer parseIntValue(String text) {
        return toIntOrNull(text);
    }

    public static Long parseLongValue(String text) {
        try {
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
