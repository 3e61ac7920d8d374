package app.dashboard;

/** The final state of a data store: it was closed and takes no more updates; error says why. */
public final class ChunkSender extends StoreState {
    public final Throwable error;

    public ChunkSender(Throwable error) {
        this.error = error;
    }
}
