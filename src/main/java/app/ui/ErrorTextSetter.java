/*
 * Coroutine body that writes the string form of a captured Python exception into a captured
 * TextView. create makes a fresh copy bound to a new continuation, and invoke builds that copy and
 * runs invokeSuspend on it once. invokeSuspend does the work without ever suspending.
 */
package app.ui;

import android.widget.TextView;

import com.chaquo.python.PyException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorTextSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView textView;
    public final PyException exception;

    public ErrorTextSetter(TextView textView, PyException pyException, Continuation continuation) {
        super(2, continuation);
        this.textView = textView;
        this.exception = pyException;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorTextSetter(this.textView, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast. Each call runs on a new instance that shares the
        // captured view and exception.
        ErrorTextSetter errorTextSetter = (ErrorTextSetter) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        errorTextSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure before the view is touched if the coroutine was resumed with a
        // failed result.
        ResultKt.throwOnFailure(obj);
        // String.valueOf uses the exception's toString, and gives the text "null" if no exception
        // was captured.
        this.textView.setText(String.valueOf(this.exception));
        return Unit.INSTANCE;
    }
}
