package app.ble;

import android.database.Cursor;

/** Reads a cursor column that must not be null, as text or as a number. */
public final class CursorReader {

    private CursorReader() {
    }

    public static String getString(Cursor cursor, int column, String message) {
        String value = cursor.getString(column);
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int readInt(Cursor cursor, int column, String message) {
        return Integer.parseInt(getString(cursor, column, message));
    }
}
