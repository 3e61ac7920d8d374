/*
 * Coroutine-style predicate that tests whether a store state matches the expected state it was
 * built with. create copies expected into a fresh instance and records the candidate. invoke runs
 * that instance once with Unit, and invokeSuspend answers without suspending.
 */
package app.dashboard;

import sd.d_2;
import kotlin.jvm.functions.Function2;
import df.DeviceListener;
import kotlin.Unit;
public final class StateMatchSuspend extends ud.h_2 implements Function2<Object, Object, Object> {
    public Object candidate;
    public final StoreState expected;

    public StateMatchSuspend(StoreState obj, d_2 continuation2) {
        super(2, continuation2);
        this.expected = obj;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation2) {
        StateMatchSuspend stateMatchSuspend = new StateMatchSuspend(this.expected, continuation2);
        stateMatchSuspend.candidate = obj;
        return stateMatchSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateMatchSuspend) create((StoreState) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSuspended = td.a_2.COROUTINE_SUSPENDED;
        DeviceListener.throwIfFailure(obj);
        StoreState current = (StoreState) this.candidate;
        StoreState target = this.expected;
        // SetupBinding and ChunkSender targets never match. Other targets match only the identical
        // instance, not an equal one.
        return Boolean.valueOf((target instanceof SetupBinding) || (target instanceof ChunkSender) ? false : current == target);
    }
}
