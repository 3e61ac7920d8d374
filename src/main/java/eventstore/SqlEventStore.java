package eventstore;

import android.database.sqlite.SQLiteDatabase;

import arch.Mapper;

/** Keeps events in SQLite; every access runs in one transaction. */
public final class SqlEventStore implements PersistentStore, MetricsStore {
    /** How old an event may get before cleanup drops it. */
    public static final class Config {
        public final long cleanupAge;

        public Config(long cleanupAge) {
            this.cleanupAge = cleanupAge;
        }
    }

    public final Object clock;
    public final Config config;
    public final SQLiteDatabase database;

    public SqlEventStore(Object clock, Config config, SQLiteDatabase database) {
        this.clock = clock;
        this.config = config;
        this.database = database;
    }

    /** Runs work on the database in a transaction; the transaction is committed only if work returns. */
    public Object runInTransaction(Mapper work) {
        SQLiteDatabase db = database;
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
