package s3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The job manager of the app (e0 gives it): its database (j0) of job descriptions. */
public final class j_2 {

    /** The job database: n() gives its job description table. */
    public static final class Database {
        private final Table table = new Table();

        public Table n() {
            return table;
        }
    }

    /** Job descriptions by id (h reads one, or null). */
    public static final class Table {
        public final Map<String, a4.j_2> specs = new HashMap<>();

        public a4.j_2 h(String id) {
            return specs.get(id);
        }
    }

    private static j_2 instance;

    public final Database j0 = new Database();

    public static synchronized j_2 e0(Context context) {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }
}
