package k7;

/** Registers triggers on a channel, on its own thread (kind 3: register). */
public final class s4_2 implements Runnable {
    public final g5_2 a;
    public final int b;

    public s4_2(g5_2 channel, int kind) {
        this.a = channel;
        this.b = kind;
    }

    @Override
    public void run() {
        synchronized (a) {
            a.registered++;
        }
    }
}
