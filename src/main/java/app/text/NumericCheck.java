package app.text;

import kotlin.text.Regex;

/** Screens text before it is parsed as a number. */
public final class NumericCheck {
    /**
     * A decimal float as Float.parseFloat accepts it: optional sign, digits with an optional
     * fraction (or a fraction alone), optional exponent and an optional f/F/d/D suffix, or NaN /
     * Infinity; surrounding control characters and spaces allowed.
     */
    public static final Regex floatRegex = new Regex(
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)[fFdD]?)[\\x00-\\x20]*");

    private NumericCheck() {
    }
}
