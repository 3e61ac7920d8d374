package app.defaults;

/** The single default state object (CallbackDispatcher kind 12 holds it). */
public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();

    private DefaultState() {
    }
}
