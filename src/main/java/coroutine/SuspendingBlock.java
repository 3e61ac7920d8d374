package coroutine;

import sd.d_2;

/** A suspending block of the given arity (Kotlin's SuspendLambda, ud.h_2). */
public abstract class SuspendingBlock extends ud.h_2 {

    public SuspendingBlock(int arity, d_2 completion) {
        super(arity, completion);
    }
}
