package app.dashboard;

/** The state of a file-backed data store: not read yet, data, a read error, or closed for good. */
public abstract class StoreState {
}
