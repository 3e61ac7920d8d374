package androidx.appcompat.widget;

/**
 * A task run when a future completes, chosen by kind. Kind 11: a constraint-tracking job takes the
 * delegated job's result as its own.
 */
public final class k_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k_2(int kind, Object owner, Object future) {
        this.a = kind;
        this.b = owner;
        this.c = future;
    }

    @Override
    public void run() {
        if (a == 11) {
            app.dispatch.parts.ConstraintTrackingWorker worker = (app.dispatch.parts.ConstraintTrackingWorker) b;
            b9.a_2 future = (b9.a_2) c;
            synchronized (worker.i) {
                if (worker.X) {
                    worker.Y.h(new r3.l_2());
                    return;
                }
                try {
                    worker.Y.h(future.get());
                } catch (Exception e) {
                    worker.Y.i(e);
                }
            }
        }
    }
}
