package app.database;

import androidx.room.RoomDatabase;

/**
 * A Room database the app's stores write through, with explicit transactions. checkThread
 * refuses the main thread, where database work must not run.
 */
public class Database {
    public final RoomDatabase room;

    public Database(RoomDatabase room) {
        this.room = room;
    }

    public void checkThread() {
        room.assertNotMainThread();
    }

    public void beginTransaction() {
        room.beginTransaction();
    }

    public void setTransactionSuccessful() {
        room.setTransactionSuccessful();
    }

    public void endTransaction() {
        room.endTransaction();
    }
}
