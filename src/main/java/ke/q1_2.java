package ke;

import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A lazily launched coroutine (kotlinx's LazyStandaloneCoroutine): block runs when the job is started. */
public final class q1_2 extends w1_2 {
    private final Function2 block;

    public q1_2(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        ContinuationKt.startCoroutine(block, this, this);
    }
}
