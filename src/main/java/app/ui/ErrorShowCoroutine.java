/*
 * Coroutine body that reports a Python failure. It writes the PyException's text into the result
 * view, sets the status view to the failed string, hides the progress bar and shows the ok image.
 * create copies the captured views and the exception into a new instance for a new continuation.
 * invoke builds an instance that way and runs its body once.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chaquo.python.PyException;
import com.cyrevia.chronos.R;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ErrorShowCoroutine extends ud.h_2 implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context $ctx;
    public final /* synthetic */ PyException $error;
    public final /* synthetic */ ImageView $okImg;
    public final /* synthetic */ ProgressBar $progress;
    public final /* synthetic */ TextView $result;
    public final /* synthetic */ TextView $textResult;

    /**
     * Two TextViews share a type, so callers must pass the result view first and the status view
     * third. Swapping them still compiles but puts each text in the wrong view.
     */
    public ErrorShowCoroutine(TextView textView, PyException pyException, TextView textView2, Context context, ProgressBar progressBar, ImageView imageView, sd.d_2 continuation) {
        super(2, continuation);
        this.$result = textView;
        this.$error = pyException;
        this.$textResult = textView2;
        this.$ctx = context;
        this.$progress = progressBar;
        this.$okImg = imageView;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new ErrorShowCoroutine(this.$result, this.$error, this.$textResult, this.$ctx, this.$progress, this.$okImg, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ErrorShowCoroutine errorShowCoroutine = (ErrorShowCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        // The body finishes at once and returns Unit, so invoke never reports suspension and
        // always returns Unit.
        errorShowCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSuspended = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        // String.valueOf turns a null exception into the text "null" instead of throwing.
        String message = String.valueOf(this.$error);
        this.$result.setText(message);
        String string = this.$ctx.getString(R.string.failed);
        this.$textResult.setText(string);
        this.$progress.setVisibility(View.GONE);
        this.$okImg.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
