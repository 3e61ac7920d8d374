package eventstore;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import arch.Mapper;

/**
 * Work done on the event store's database inside its transaction. Kind 0 resets the client
 * metrics: the counts of dropped events are cleared.
 */
public final class StoreOperation implements Mapper {
    public final SqlEventStore store;
    public final int kind;

    public StoreOperation(SqlEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        SQLiteStatement statement = db.compileStatement("DELETE FROM log_event_dropped");
        try {
            statement.execute();
        } finally {
            statement.close();
        }
        return null;
    }
}
