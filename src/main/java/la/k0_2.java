package la;

/**
 * A write made by the user (UserWriteRecord under its short name): a its id, b its path, c the
 * node written there (an overwrite) or d the writes merged there, e whether it is visible.
 */
public final class k0_2 {
    public final long a;
    public final g_2 b;
    public final ta.t_2 c;
    public final a_2 d;
    public final boolean e;

    public k0_2(long writeId, g_2 path, ta.t_2 overwrite, boolean visible) {
        this.a = writeId;
        this.b = path;
        this.c = overwrite;
        this.d = null;
        this.e = visible;
    }

    public k0_2(long writeId, g_2 path, a_2 merge) {
        this.a = writeId;
        this.b = path;
        this.c = null;
        this.d = merge;
        this.e = true;
    }
}
