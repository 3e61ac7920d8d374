package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

import events.Event;

/**
 * A read of the event store for one event's backend: kind 0 tells whether events wait for it,
 * any other kind lists the ids of the waiting events.
 */
public final class StoreAction implements Function<SQLiteDatabase, Object> {
    public final EventStore store;
    public final Event event;
    public final int kind;

    public StoreAction(EventStore store, Event event, int kind) {
        this.store = store;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT _id FROM events WHERE transport_name = ?",
                new String[]{event.backendName})) {
            if (kind == 0) {
                return cursor.moveToFirst();
            }
            ArrayList<Long> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
            return ids;
        }
    }
}
