package ud;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import sd.d_2;

/**
 * The short name for Kotlin's SuspendLambda: the base of a suspending lambda of the given arity.
 * Subclasses make a fresh step with create(value, continuation) and run it in invokeSuspend.
 */
public abstract class h_2 extends SuspendLambda implements d_2 {

    public h_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    /** Makes a fresh step that resumes completion. */
    public abstract d_2 create(Object value, d_2 completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, d_2.of(completion));
    }
}
