package k7;

/** Decides whether this app may register measurement triggers (G0). */
public class e7_2 {
    public boolean eligible;

    public boolean G0() {
        return eligible;
    }
}
