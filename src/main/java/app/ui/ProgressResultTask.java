/*
 * Runnable that ends an upload's progress display: it empties the bar, switches it to determinate
 * mode, and sets the status text to the failed string for kind 0 or the success string for any
 * other kind. UploadStatusListener posts it with kind 0 for event ordinal 8 and kind 1 for ordinal
 * 9.
 */
package app.ui;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResultTask implements Runnable {
    public ProgressResultTask(ProgressBar progressBar, TextView textView, Context context, int kind) {
        this.progressBar = progressBar;
        this.statusView = textView;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = this.progressBar;
        TextView textView = this.statusView;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // Only the context is checked here. A null bar or text view fails at its first
                // call instead.
                Intrinsics.checkNotNullParameter(context, "$context");
                progressBar.setProgress(0);
                // Leaving determinate mode after setting 0 makes the bar show as empty rather than
                // animated.
                progressBar.setIndeterminate(false);
                textView.setText(context.getString(R.string.failed));
                return;

            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                progressBar.setProgress(0);
                progressBar.setIndeterminate(false);
                textView.setText(context.getString(R.string.success));
                return;
        }
    }

    public final Context context;
    public final int kind;
    public final ProgressBar progressBar;
    public final TextView statusView;
}
