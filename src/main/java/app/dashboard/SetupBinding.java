package app.dashboard;

/** The state of a data store whose file could not be read; a later read tries again. */
public final class SetupBinding extends StoreState {
    public final Throwable error;

    public SetupBinding(Throwable error) {
        this.error = error;
    }
}
