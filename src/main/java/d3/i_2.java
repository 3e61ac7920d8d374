package d3;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import i3.c_2;
import o.f_2;

/**
 * A database's invalidation tracker: which tables changed since the observers last looked.
 * d is the database, e is set when a check is due, g clears the change log, i holds the observers.
 */
public class i_2 {
    public final c_2 d;
    public final AtomicBoolean e = new AtomicBoolean(false);
    public final i3.d_2 g;
    public final f_2 i = new f_2(new HashMap<>());

    public i_2(c_2 database, i3.d_2 cleanup) {
        this.d = database;
        this.g = cleanup;
    }

    /** Whether the database is open, so the change log can be read. */
    public boolean a() {
        return d.isOpen();
    }
}
