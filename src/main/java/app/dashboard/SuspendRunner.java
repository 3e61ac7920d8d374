package app.dashboard;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.devices.PythonImageResizer;
import df.DeviceListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import refs.DialogRef;

/**
 * A coroutine body that reduces the bitmap in target to tableSize / 2 colours (through
 * PythonImageResizer) and leaves the result in target. As a data-store update message it carries
 * the completion to answer, and as a listener registry the listeners and their executors.
 */
public final class SuspendRunner extends SuspendLambda implements Function2<Object, Object, Object>, StoreMessage {
    public final DialogRef target;
    public final Bitmap bitmap;
    public final int tableSize;
    public final Context context;
    public Object completion;
    public final Object listeners = new LinkedHashSet<>();
    public final Object executors = new LinkedHashMap<>();

    public SuspendRunner(DialogRef target, Bitmap bitmap, int tableSize, Context context, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.bitmap = bitmap;
        this.tableSize = tableSize;
        this.context = context;
    }

    public SuspendRunner(Object completion) {
        this(null, null, 0, null, null);
        this.completion = completion;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendRunner(this.target, this.bitmap, this.tableSize, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DeviceListener.throwOnFailure(result);
        // The resizer never suspends, so its result is the bitmap itself.
        Object reduced = new PythonImageResizer(this.tableSize / 2, this.context, this.bitmap, this).invokeSuspend(Unit.INSTANCE);
        this.target.value = reduced;
        return Unit.INSTANCE;
    }
}
