package r9;

/** Marks a Firebase component callback (TaskCallbacks); it adds no members of its own. */
public interface g_2 {
}
