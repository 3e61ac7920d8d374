/*
 * Runs a coroutine body that shows a Python exception's text in a TextView. invoke calls create to
 * build a new instance with the same view and exception, bound to the given continuation, and then
 * runs invokeSuspend with Unit.
 */
package app.ui;

import android.widget.TextView;

import com.chaquo.python.PyException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextTask extends ud.h_2 implements Function2<Object, Object, Object> {
    public final TextView $textView;
    public final PyException $e;

    public ErrorTextTask(TextView textView, PyException pyException, sd.d_2 continuation) {
        super(2, continuation);
        this.$textView = textView;
        this.$e = pyException;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorTextTask) create(obj, (sd.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new ErrorTextTask(this.$textView, this.$e, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2.w0(obj);
        // String.valueOf gives the exception's toString text. A null exception would give the text
        // "null" instead of throwing.
        String msg = String.valueOf(this.$e);
        this.$textView.setText(msg);
        return Unit.INSTANCE;
    }
}
