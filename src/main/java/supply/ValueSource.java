package supply;

/**
 * Supplies a value when asked (a provider in a dependency graph).
 */
public interface ValueSource {
    Object get();
}
