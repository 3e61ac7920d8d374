package g0;

/** A camera quirk that the capture code looks up (see g0.b_2). */
public interface a_2 {
}
