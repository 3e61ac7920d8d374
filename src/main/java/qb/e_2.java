package qb;

/** Marks a callback of the BLE task machinery (TaskCallbacks); it adds no members of its own. */
public interface e_2 {
}
