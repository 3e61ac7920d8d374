package tasks;

import java.util.ArrayList;

/** A list of loaded items and the time they were loaded (0 = never). */
public final class DataHolder {
    public long timestamp;
    public final ArrayList items;

    public DataHolder(ArrayList items) {
        this.items = items;
    }
}
