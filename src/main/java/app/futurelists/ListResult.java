/*
 * Combines a list of futures into one pending result holding their values in input order, whatever
 * order they finish in. Each future gets a listener on the given executor that stores its value at
 * its own index and counts down a shared counter. The listener that brings the counter to zero
 * completes the result with the list. With allMustSucceed, a failure completes the result
 * exceptionally first.
 */
package app.futurelists;

import app.futures.CompletableResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import concurrent.PendingResult;
import futureops.FutureOps;

/**
 * Completes with the values of all the futures, in order, once every one is done. With
 * allMustSucceed, the first failure fails the list; otherwise a failed future gives null.
 */
public final class ListResult extends PendingResult<Object> {
    public ListResult(List<? extends ListenableFuture<?>> futures, boolean allMustSucceed, Executor executor) {
        super(combine(futures, allMustSucceed, executor));
    }

    private static ListenableFuture<Object> combine(List<? extends ListenableFuture<?>> futures,
            boolean allMustSucceed, Executor executor) {
        CompletableResult<Object> result = new CompletableResult<>();
        // Pre-filled with nulls so each listener can set its own index, and so a failed future's
        // slot stays null.
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < futures.size(); i++) {
            values.add(null);
        }
        AtomicInteger remaining = new AtomicInteger(futures.size());
        // With no futures no listener would ever fire, so the result completes at once with the
        // empty list.
        if (futures.isEmpty()) {
            result.set(values);
        }
        for (int i = 0; i < futures.size(); i++) {
            final int index = i;
            final ListenableFuture<?> future = futures.get(i);
            future.addListener(() -> {
                try {
                    Object value = FutureOps.getDone(future);
                    // Listeners may run at the same time on the executor, so writes to the shared
                    // list are locked.
                    synchronized (values) {
                        values.set(index, value);
                    }
                } catch (ExecutionException | RuntimeException e) {
                    if (allMustSucceed) {
                        // Fails with the future's own cause rather than the ExecutionException
                        // wrapper; the later set call then returns false because the result is
                        // already complete.
                        result.setException(e instanceof ExecutionException ? e.getCause() : e);
                    }
                }
                // Failures count down too, so with three futures the third listener to finish,
                // whichever it is, takes the counter from 1 to 0 and completes the result.
                if (remaining.decrementAndGet() == 0) {
                    result.set(values);
                }
            }, executor);
        }
        return result;
    }
}
