package k7;

import l5.a_2;

/** The app went to the background: when (a, the log time; b, the session time) and the measurement client (c). */
public final class q6_2 {
    public final long a;
    public final long b;
    public final a_2 c;

    public q6_2(a_2 client, long logTime, long sessionTime) {
        this.c = client;
        this.a = logTime;
        this.b = sessionTime;
    }
}
