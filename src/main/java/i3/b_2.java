package i3;

import android.database.sqlite.SQLiteDatabase;

/** A platform SQLite database under the short names: b begins a transaction, N marks it successful, d ends it. */
public class b_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase database) {
        this.a = database;
    }

    public void b() {
        a.beginTransaction();
    }

    public void N() {
        a.setTransactionSuccessful();
    }

    public void d() {
        a.endTransaction();
    }
}
