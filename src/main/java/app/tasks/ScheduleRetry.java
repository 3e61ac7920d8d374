/*
 * Upserts the retry time of one backend and priority pair in transport_contexts: it tries an
 * update first and inserts only when no row matched.
 */
package app.tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import events.Event;

/** Sets when the event's backend may be asked again: next_request_ms of its transport context. */
public final class ScheduleRetry implements Function<SQLiteDatabase, Object> {
    public final long time;
    public final Event event;

    public ScheduleRetry(long time, Event event) {
        this.time = time;
        this.event = event;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", time);
        // A null priority counts as 0, otherwise its enum position, so the second constant gives
        // "1".
        String priority = String.valueOf(event.priority == null ? 0 : event.priority.ordinal());
        int updated = db.update("transport_contexts", values, "backend_name = ? and priority = ?",
                new String[]{event.backendName, priority});
        // Zero rows updated means no context exists yet, so the insert adds the key columns beside
        // next_request_ms.
        if (updated < 1) {
            values.put("backend_name", event.backendName);
            values.put("priority", event.priority == null ? 0 : event.priority.ordinal());
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
