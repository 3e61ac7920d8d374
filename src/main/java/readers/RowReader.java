package readers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the rows of a cursor into a map. Kind 8 reads dropped-event rows (log_source, reason,
 * events_dropped_count) into lists keyed by log source.
 */
public final class RowReader {
    public final int kind;

    public RowReader(int kind) {
        this.kind = kind;
    }

    public void read(Cursor cursor, Map map) {
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List<long[]> rows = (List<long[]>) map.get(source);
            if (rows == null) {
                rows = new ArrayList<>();
                map.put(source, rows);
            }
            rows.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
    }
}
