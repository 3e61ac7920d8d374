/*
 * Coroutine body that writes "Data generated" to the extract screen's status when it runs. invoke
 * builds a fresh copy through create and runs its body at once. The worker field is cast to
 * ExtractFragment, so it must be one at run time, or the cast throws.
 */
package app.ui;

import com.cyrevia.chronos.fragments.ExtractFragment;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ExtractDataCoroutine extends ud.h_2 implements Function2<Object, Object, Object> {

    public final app.extract.ExtractWorker fragment;

    public ExtractDataCoroutine(app.extract.ExtractWorker extractFragment, sd.d_2 continuation) {
        super(2, continuation);
        this.fragment = extractFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance bound to the given continuation, runs it directly and
        // returns Unit.
        ExtractDataCoroutine coroutine = (ExtractDataCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new ExtractDataCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSingletons = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        ((ExtractFragment) this.fragment).appendStatus("Data generated");
        return Unit.INSTANCE;
    }
}
