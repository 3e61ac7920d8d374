package config;

/**
 * Holds the constant the weather dialog reads before it creates its location client. Its value
 * is not used further.
 */
public final class ConstantsHolder {
    public static int value;

    private ConstantsHolder() {
    }
}
