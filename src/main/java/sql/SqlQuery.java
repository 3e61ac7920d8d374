package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Two SQL statements run in the event store's transaction: the first changes rows, the second
 * counts by transport (kind 8); the counts are returned, keyed by transport name.
 */
public final class SqlQuery implements Function<SQLiteDatabase, Object> {
    public final Object store;
    public final String update;
    public final String query;
    public final int kind;

    public SqlQuery(Object store, String update, String query, int kind) {
        this.store = store;
        this.update = update;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.compileStatement(update).execute();
        HashMap<String, Long> counts = new HashMap<>();
        try (Cursor cursor = db.rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(1), cursor.getLong(0));
            }
        }
        return counts;
    }
}
