/*
 * Runs a coroutine body through the ud.h_2 base, declared with arity 2, that puts the progress bar
 * into determinate mode and shows the localized error_occured text in the status view. invoke
 * calls create to get a new instance holding the same progress bar, text view and context, bound
 * to the given continuation, and then runs invokeSuspend on it with Unit.
 */
package app.ui;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateTask extends ud.h_2 implements Function2<Object, Object, Object> {
    public final Context $context;
    public final ProgressBar $progressBar;
    public final TextView $statusView;

    public ErrorStateTask(ProgressBar progressBar, TextView textView, Context context, sd.d_2 continuation) {
        super(2, continuation);
        this.$progressBar = progressBar;
        this.$statusView = textView;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorStateTask) create(obj, (sd.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new ErrorStateTask(this.$progressBar, this.$statusView, this.$context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed result goes to df.a_2.w0 before any view is touched.
        df.a_2.w0(obj);
        this.$progressBar.setIndeterminate(false);
        String error = this.$context.getString(R.string.error_occured);
        this.$statusView.setText(error);
        return Unit.INSTANCE;
    }
}
