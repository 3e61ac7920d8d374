package app.capture;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntSupplier;

/**
 * A setting that is applied later: pendingValue holds a requested value not yet looked at,
 * currentValue() reads the value in force, and refresh() re-applies the setting (both given by
 * the owner).
 */
public final class ResultHolder {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();
    private final IntSupplier current;
    private final Runnable refresher;

    public ResultHolder(IntSupplier current, Runnable refresher) {
        this.current = current;
        this.refresher = refresher;
    }

    public int currentValue() {
        return current.getAsInt();
    }

    public void refresh() {
        refresher.run();
    }
}
