package b9;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes (a listenable future). */
public interface a_2 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
