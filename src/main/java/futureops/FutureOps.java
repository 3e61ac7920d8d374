package futureops;

import app.futures.CompletableResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.completion.ResultCompleter;
import arch.Mapper;
import concurrent.PendingResult;

/** Transforms and forwards futures. */
public final class FutureOps {
    private FutureOps() {
    }

    /** A future that is already complete with the value. */
    public static PendingResult<Object> immediate(Object value) {
        CompletableResult<Object> future = new CompletableResult<>();
        future.set(value);
        return new PendingResult<>(future);
    }

    /**
     * When input completes, its value is mapped on the executor. A failure or cancellation of
     * input passes on unchanged; cancelling the result cancels input.
     */
    public static PendingResult<Object> transform(ListenableFuture<?> input, Mapper mapper, Executor executor) {
        CompletableResult<Object> output = new CompletableResult<>();
        input.addListener(() -> {
            try {
                output.set(mapper.apply(getDone(input)));
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        output.addListener(() -> {
            if (output.isCancelled()) {
                input.cancel(false);
            }
        }, executor);
        return new PendingResult<>(output);
    }

    /**
     * Completes completer with the outcome of future. With propagateCancel, cancelling the
     * completer's future also cancels future.
     */
    public static void propagate(boolean propagateCancel, ListenableFuture<?> future, ResultCompleter completer,
            Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(getDone(future));
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            }
        }, executor);
        if (propagateCancel) {
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    future.cancel(true);
                }
            }, executor);
        }
    }

    /** Reads a finished future's value without being interrupted. */
    public static Object getDone(java.util.concurrent.Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
