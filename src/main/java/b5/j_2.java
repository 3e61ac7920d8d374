package b5;

/** Where a list item was laid out: its bounds (a left, b top, c right, d bottom). */
public class j_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
