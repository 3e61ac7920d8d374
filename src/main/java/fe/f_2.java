package fe;

/**
 * A range of ints from a to b, both included (IntRange under its short name); b(value) tells
 * whether value lies in it.
 */
public class f_2 extends d_2 {
    public f_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean b(int value) {
        return a <= value && value <= b;
    }
}
