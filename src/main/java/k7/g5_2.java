package k7;

/** The channel measurement triggers are registered through; registered counts them. */
public class g5_2 {
    public int registered;
}
