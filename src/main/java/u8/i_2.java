package u8;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import i6.e_2;

/**
 * The connection manager of a Play Store service: the requests waiting for it (e, guarded by f),
 * how many requests are under way (k), and the thread its work is posted to (a()).
 */
public final class i_2 {
    public final Context c;
    public final e_2 b;
    public final String g;
    public final List e = new ArrayList();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();
    private Handler handler;

    public i_2(Context context, e_2 logger, String name) {
        this.c = context;
        this.b = logger;
        this.g = name;
    }

    public final Handler a() {
        synchronized (f) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(g, 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
