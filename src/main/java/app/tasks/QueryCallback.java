/*
 * Runs one raw SQL query against the database handed to apply, lets reader consume the cursor into
 * the shared map and wraps that map in usage metrics.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import eventstore.SqlEventStore;
import metrics.UsageMetrics;
import readers.RowReader;

/** Runs the given query, reads its rows into map and returns them as usage metrics. */
public final class QueryCallback implements arch.Mapper {
    public final SqlEventStore store;
    public final String sql;
    public final Map map;
    public final RowReader reader;

    public QueryCallback(SqlEventStore store, String sql, Map map, RowReader reader) {
        this.store = store;
        this.sql = sql;
        this.map = map;
        this.reader = reader;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        // No selection arguments are bound, and the cursor closes even when reader throws.
        try (Cursor cursor = db.rawQuery(sql, new String[0])) {
            reader.read(cursor, map);
        }
        // Wraps the same map instance that reader was given.
        return new UsageMetrics(map);
    }
}
