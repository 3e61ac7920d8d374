package d0;

import java.util.concurrent.atomic.AtomicReference;

/** A delayed callback that runs at most once: a holds the work until it is taken. */
public class c_2 implements Runnable {
    public final AtomicReference<Runnable> a;

    public c_2(Runnable work) {
        this.a = new AtomicReference<>(work);
    }

    @Override
    public void run() {
        Runnable work = a.getAndSet(null);
        if (work != null) {
            work.run();
        }
    }
}
