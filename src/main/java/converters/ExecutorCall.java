package converters;

import retrofit2.Call;

/** A call whose callbacks are delivered on an executor; delegate is the call that runs. */
public final class ExecutorCall {
    public final Call delegate;

    public ExecutorCall(Call delegate) {
        this.delegate = delegate;
    }
}
