// Stand-in for the background executors of Google Mobile Ads (play-services-ads is not served).
package i6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    /** Single background thread. */
    public static final Executor a = Executors.newSingleThreadExecutor();
    /** Shared background pool. */
    public static final Executor b = Executors.newCachedThreadPool();

    private b_2() {
    }
}
