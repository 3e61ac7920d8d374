package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.function.Function;

import locking.StoreException;

/** The queue's event store: work on its SQLite database, in transactions and under its lock. */
public interface EventStore {

    /** Runs the work in one transaction, committed only when the work returns. */
    Object inTransaction(Function<SQLiteDatabase, Object> work);

    /** Runs the task (a critical section) while holding the store's lock; StoreException when the lock is not had in time. */
    Object runLocked(Object task) throws StoreException;

    SQLiteDatabase getDatabase();

    /** Tries the first action until the database is free; the second one runs when time runs out. */
    void retryWhileLocked(Object attempt, Object onTimeout);

    /** The ids as an SQL list: (1, 2, 3). */
    static String joinIds(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        builder.append(')');
        return builder.toString();
    }
}
