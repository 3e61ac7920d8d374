package app.dashboard;

import sd.d_2;
import ud.ContinuationBase;

/**
 * When resumed, this continuation re-enters StoreOperation.execute and passes itself.
 */
public final class StateSuspendContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final StoreOperation owner;

    public StateSuspendContinuation(StoreOperation storeOperation, d_2 continuation2) {
        super(continuation2);
        this.owner = storeOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so that execute can read it from this
        // continuation.
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended operation
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
