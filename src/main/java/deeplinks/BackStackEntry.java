package deeplinks;

/** One destination on the navigation back stack, identified by its id. */
public final class BackStackEntry {
    public final String id;
    public final Object destination;

    public BackStackEntry(String id, Object destination) {
        this.id = id;
        this.destination = destination;
    }
}
