package app.requests;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

import app.sync.SignalLatch;

/**
 * Requests waiting to be worked on, handed over on the handler's thread. session.watchdog counts
 * the time since the last request; latch is what a waiting worker sleeps on.
 */
public final class RequestQueue {
    public final Session session = new Session();
    public final SignalLatch latch = new SignalLatch();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayDeque<Request> pending = new ArrayDeque<>();

    public synchronized void add(Request request) {
        pending.add(request);
    }

    public synchronized Request poll() {
        return pending.poll();
    }

    public static final class Session {
        public final Watchdog watchdog = new Watchdog();
    }

    /** The time of the last activity; reset marks now. */
    public static final class Watchdog {
        public long lastActivity = System.currentTimeMillis();

        public void reset() {
            lastActivity = System.currentTimeMillis();
        }
    }
}
