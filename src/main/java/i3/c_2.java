package i3;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.appcompat.widget.b0_2;

/**
 * A Room-style database: h guards closing, c opens it, f says whether the change log is read in
 * its own transaction, g runs a query.
 */
public class c_2 {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public final e_2 c;
    public boolean f;

    public c_2(e_2 openHelper, boolean writeAheadLogging) {
        this.c = openHelper;
        this.f = writeAheadLogging;
    }

    public boolean isOpen() {
        b_2 db = c.G();
        return db != null && db.a.isOpen();
    }

    public Cursor g(b0_2 query) {
        return c.G().a.rawQuery(query.a, null);
    }
}
