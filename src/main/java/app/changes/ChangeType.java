package app.changes;

/** What happened to a child of a watched location. */
public enum ChangeType {
    CHILD_REMOVED,
    CHILD_ADDED,
    CHILD_MOVED,
    CHILD_CHANGED,
    VALUE
}
