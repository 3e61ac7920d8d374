package event.queue;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ble.TaskCallbacks;
import app.tasks.ActionHandler;

import events.Event;

import persistence.EventStore;

import locking.EventStoreApi;
import locking.StoreException;

/**
 * Makes one delivery attempt for an event. It runs a locked store step, then uploads if a network
 * is connected, or else records the next attempt number inside a database transaction. A
 * StoreException also reschedules with attempt + 1, and callback runs in every outcome, even when
 * another exception propagates.
 */
public final class RetryingTask implements Runnable {
    public final EventComponent store;
    public final Event event;
    public final int attempt;
    public final Runnable callback;

    public RetryingTask(EventComponent store, Event event, int attempt, Runnable callback) {
        this.store = store;
        this.event = event;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Event event = this.event;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        EventComponent store = this.store;
        RetryState retryState = store.retryState;
        EventStoreApi api = store.storeApi;
        try {
            Object obj = store.repository;
            ((EventStore) api).runLocked(new ActionHandler(obj, 23));
            NetworkInfo networkInfo = ((ConnectivityManager) store.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null active network counts as offline.
            if (networkInfo != null && networkInfo.isConnected()) {
                store.upload(event, attempt);
            } else {
                SQLiteDatabase db = ((EventStore) api).getDatabase();
                ((EventStore) api).retryWhileLocked(new ActionHandler(db, 28), new TaskCallbacks(15));
                try {
                    boolean after = false;
                    retryState.schedule(event, attempt + 1, after);
                    // Without this mark, endTransaction rolls back the scheduled retry. On failure
                    // the transaction is ended uncommitted and the error is rethrown.
                    db.setTransactionSuccessful();
                } catch (Throwable t2) {
                    db.endTransaction();
                    throw t2;
                }
                db.endTransaction();
            }
        } catch (StoreException e) {
            // Reschedule with the next attempt number
            retryState.schedule(event, attempt + 1, false);
        } finally {
            // Runs after an upload, a reschedule or any thrown exception.
            callback.run();
        }
    }
}
