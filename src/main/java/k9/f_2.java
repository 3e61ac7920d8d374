package k9;

/** A scheduled step of the App Check token refresher g_2: kind 1 (and any other) refreshes now. */
public final class f_2 implements Runnable {
    public final g_2 a;
    public final int b;

    public f_2(g_2 refresher, int kind) {
        this.a = refresher;
        this.b = kind;
    }

    @Override
    public void run() {
        a.b();
    }
}
