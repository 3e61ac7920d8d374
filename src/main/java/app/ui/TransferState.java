/*
 * Plain holder with no behaviour: a timestamp and five counters that all start at zero, a
 * replaceable DailyStats reference, and a ScaleState reference that is final and so fixed for the
 * object's lifetime.
 */
package app.ui;

import app.watchface.DailyStats;

public final class TransferState {
    public long timestamp;
    public DailyStats session;
    public int sentCount;
    public int receivedCount;
    public int errorCount;
    public int retryCount;
    public int timeoutCount;
    public final ScaleState callback;

    public TransferState(DailyStats dailyStats, ScaleState scaleState) {
        this.timestamp = 0L;
        this.session = dailyStats;
        this.sentCount = 0;
        this.receivedCount = 0;
        this.errorCount = 0;
        this.retryCount = 0;
        this.timeoutCount = 0;
        this.callback = scaleState;
    }
}
