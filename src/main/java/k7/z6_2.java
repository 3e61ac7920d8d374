package k7;

import android.os.Handler;
import android.os.HandlerThread;

/** The measurement service: its runtime (e0) and the worker that runs its jobs (zzl().B). */
public final class z6_2 {

    /** Runs measurement jobs one after another on its own thread. */
    public static final class Worker {
        private final Handler handler;

        Worker() {
            HandlerThread thread = new HandlerThread("Measurement Worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public void B(Runnable job) {
            handler.post(job);
        }
    }

    public q4_2 e0;
    private Worker worker;

    public synchronized Worker zzl() {
        if (worker == null) {
            worker = new Worker();
        }
        return worker;
    }
}
