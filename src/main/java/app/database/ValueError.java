/*
 * Wraps a Realtime Database failure code and message as a DatabaseError.
 */
package app.database;

import com.google.firebase.database.DatabaseError;

/** A Realtime Database read that failed. */
public class ValueError extends DatabaseError {
    public ValueError(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        // Renders both values, as in ValueError(code, message).
        return "ValueError(" + getCode() + ", " + getMessage() + ")";
    }
}
