package q5;

/** A step run on the event database or one of its cursors (SQLiteEventStore.Function under its short name): apply(input). */
public interface h_2 {
    Object apply(Object input);
}
