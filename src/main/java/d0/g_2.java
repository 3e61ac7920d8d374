package d0;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * An executor that runs its tasks one at a time, in order, on the executor it wraps. a holds the
 * queue (and is the lock), d the state (1 idle, 2 queued, 3 running, 4 draining), e counts drains.
 */
public class g_2 implements Executor {
    public final ArrayDeque<Runnable> a = new ArrayDeque<>();
    public final Executor b;
    public int d = 1;
    public long e;
    private final Runnable worker = new app.dispatch.DispatchTask(this, 6);

    public g_2(Executor executor) {
        this.b = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (a) {
            a.add(command);
            if (d == 4 || d == 3) {
                return;
            }
            d = 2;
        }
        b.execute(worker);
    }
}
