package qa;

/**
 * The parameters of a database query (QueryParams under its short name): a the limit, b which end
 * the limit counts from, c and d the start value and key, e and f the end value and key, g the
 * index the children are ordered by (null: the default, by priority). A new one has none set.
 */
public final class f_2 {
    /** The parameters of a query with nothing set (DEFAULT_PARAMS). */
    public static final f_2 h = new f_2();

    public Integer a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public ta.u_2 g;

    /** Whether the query loads every child: no limit, no start and no end set (loadsAllData). */
    public boolean b() {
        return a == null && c == null && e == null;
    }
}
