package q5;

import android.database.Cursor;

/**
 * The event store's helpers (SQLiteEventStore under its short name): f the encoding of stored
 * events, P(cursor, function) applies function to cursor and then closes it.
 */
public final class j_2 {
    public static final h5.b_2 f = new h5.b_2("proto");

    private j_2() {
    }

    public static Object P(Cursor cursor, h_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
