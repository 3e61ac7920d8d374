package a2;

/** The compiler's text helper (under its short name): p joins a text and a number. */
public final class j_2 {
    private j_2() {
    }

    public static String p(String text, int value) {
        return text + value;
    }
}
