package app.layout;

/**
 * The bounds of a child against its parent (c parent start, d parent end, e child start, f child
 * end) and the wanted relations (b, four groups of greater/equal/less bits); a() tells whether
 * every group that has bits set holds.
 */
public final class s1_2 {
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public boolean a() {
        if ((b & 0x7) != 0 && (b & compare(e, c)) == 0) {
            return false;
        }
        if ((b & 0x70) != 0 && (b & (compare(e, d) << 4)) == 0) {
            return false;
        }
        if ((b & 0x700) != 0 && (b & (compare(f, c) << 8)) == 0) {
            return false;
        }
        return (b & 0x7000) == 0 || (b & (compare(f, d) << 12)) != 0;
    }
}
