package app.layout;

/** A gap in a list of positions: the position it sits at (a), moved as items are inserted or removed. */
public final class p1_2 {
    public int a;

    public p1_2(int position) {
        this.a = position;
    }
}
