package h6;

/** The ads stand-in's deferred initialisation step (t); no ad is ever served, so it does nothing. */
public class o0_2 {
    public void t() {
    }
}
