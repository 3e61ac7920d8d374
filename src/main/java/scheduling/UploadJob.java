package scheduling;

/** An upload run over one event store. */
public final class UploadJob {
    public final Object store;

    public UploadJob(Object store) {
        this.store = store;
    }
}
