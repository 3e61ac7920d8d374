package e6;

/** An ad request of the ads stand-in: a is its listener. */
public class t2_2 {
    public x_2 a;
}
