package ud;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sd.d_2;

/**
 * Kotlin's ContinuationImpl under the name the code uses: the continuation of a suspend function,
 * whose invokeSuspend re-enters the function when it is resumed.
 */
public abstract class ContinuationBase extends ContinuationImpl implements d_2 {

    public ContinuationBase(d_2 completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
