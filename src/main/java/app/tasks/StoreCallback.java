/*
 * Deletes from the events table every row whose timestamp_ms is below cutoff and returns the
 * deleted row count.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

import eventstore.SqlEventStore;

/** Mode 1 deletes the events recorded before cutoff and returns how many went. */
public final class StoreCallback implements arch.Mapper {
    public final SqlEventStore store;
    public final long cutoff;
    public final int mode;

    public StoreCallback(SqlEventStore store, long cutoff, int mode) {
        this.store = store;
        this.cutoff = cutoff;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        // Strictly less: with cutoff 1000 a row at 999 goes and one at 1000 stays.
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }
}
