package h;

import android.os.Handler;

/**
 * A callback posted on a handler (b) that may be withdrawn before it runs (d).
 * The same short name is also the builder of a transport context (k5.i_2): v(name) the backend,
 * w(priority) the priority, c the extras; h() builds it.
 */
public class c_2 {
    public final Object b;
    public final d0.c_2 d;
    public byte[] c;
    private String backendName;
    private h5.c_2 priority;

    public c_2(Handler handler, Runnable work) {
        this.b = handler;
        this.d = new d0.c_2(work);
    }

    /** A transport context builder (no handler, no callback). */
    public c_2() {
        this.b = null;
        this.d = null;
    }

    public c_2 v(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public c_2 w(h5.c_2 priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public k5.i_2 h() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new k5.i_2(backendName, c, priority);
    }
}
