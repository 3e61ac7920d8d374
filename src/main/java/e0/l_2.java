package e0;

/** A pair of references that are let go together (a and b). */
public class l_2 {
    public Object a;
    public Object b;

    public l_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
