/*
 * A continuation that stores the value it is resumed with and re-enters the suspending function,
 * passing itself along.
 */
package app.converters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this call as a resume rather than a first call. For example, a
        // label of 1 becomes -2147483647, and the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return androidx.camera.extensions.internal.sessionprocessor.f_2.s(null, this);
    }

    protected SuspendContinuation() {
        super(null);
    }
}
