package p8;

/** The tests of the database cache's query tracker: f whether a tracked query may be pruned (it is not active). */
public final class b_2 {
    public static final oa.h_2 f = query -> !((na.b_2) query).e;

    private b_2() {
    }
}
