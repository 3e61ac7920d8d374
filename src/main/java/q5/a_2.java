package q5;

/** The limits of the event store (EventStoreConfig under its short name): f the default ones. */
public final class a_2 {
    public static final a_2 f = new a_2();

    private a_2() {
    }
}
