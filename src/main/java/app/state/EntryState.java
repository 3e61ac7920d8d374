package app.state;

/** One pending entry of a StateStore: its key, name and data, whether it was handled, and extra values. */
public final class EntryState {
    public final String key;
    public final String name;
    public final Object data;
    public final boolean handled;
    public final Object extras;

    public EntryState(String key, String name, Object data, boolean handled, Object extras) {
        this.key = key;
        this.name = name;
        this.data = data;
        this.handled = handled;
        this.extras = extras;
    }
}
