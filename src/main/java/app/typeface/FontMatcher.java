package app.typeface;

/**
 * Reads the weight (g) and slant (h) of a font entry, so the closest entry to a style can be
 * picked; weightOf and isItalic are the same reads by name.
 */
public interface FontMatcher {
    int g(Object font);

    boolean h(Object font);

    default int weightOf(Object font) {
        return g(font);
    }

    default boolean isItalic(Object font) {
        return h(font);
    }
}
