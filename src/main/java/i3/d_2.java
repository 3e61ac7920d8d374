package i3;

import android.database.sqlite.SQLiteStatement;

/** A prepared statement run for its effect (N executes it). */
public class d_2 {
    public final SQLiteStatement a;

    public d_2(SQLiteStatement statement) {
        this.a = statement;
    }

    public void N() {
        a.executeUpdateDelete();
    }
}
