// Stand-in for the background executor holder of Google Mobile Ads (play-services-ads is not
// served); it hands out the same executor as i6.b_2.
package executor;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /** The ads SDK's background executor. */
    public static final Executor backgroundExecutor = i6.b_2.a;

    private ExecutorHolder() {
    }
}
