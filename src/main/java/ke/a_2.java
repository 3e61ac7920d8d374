package ke;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines' AbstractCoroutine under its short name, for a launched block: N(start,
 * receiver, block) starts it, start being 1 default, 2 lazy, 3 atomic, 4 undispatched.
 */
public abstract class a_2 extends AbstractCoroutine<Unit> {

    protected a_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void N(int start, Object receiver, Function2 block) {
        start(CoroutineStart.values()[start - 1], receiver, block);
    }
}
