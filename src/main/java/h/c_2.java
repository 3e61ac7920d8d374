package h;

import android.os.Handler;

/** A callback posted on a handler (b) that may be withdrawn before it runs (d). */
public class c_2 {
    public final Object b;
    public final d0.c_2 d;

    public c_2(Handler handler, Runnable work) {
        this.b = handler;
        this.d = new d0.c_2(work);
    }
}
