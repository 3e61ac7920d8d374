/*
 * Reads each distinct pair of backend name and priority from transport_contexts into a list of
 * TransportTarget, whatever the kind.
 */
package functions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import runtime.TransportTarget;

/** Kind 12 lists every transport target the store knows. */
public final class StoreQuery implements arch.Mapper {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        List<TransportTarget> targets = new ArrayList<>();
        // Try-with-resources closes the cursor even if a row read throws, and the empty argument
        // array binds no parameters.
        try (Cursor cursor = db.rawQuery("SELECT distinct backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return targets;
    }
}
