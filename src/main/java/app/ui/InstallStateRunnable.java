/*
 * Resets an install row to its idle state. It shows the schedule action, hides cancel and sets the
 * label to the install string. It also zeroes the progress bar, re-enables clicks through the
 * shared BooleanHolder, and restores the button background and icon. It touches views, so it has
 * to run on the main thread.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import refs.BooleanHolder;

public final class InstallStateRunnable implements Runnable {
    public final LinearLayout scheduleAction;
    public final LinearLayout cancel;
    public final TextView sizeText;
    public final Context context;
    public final ProgressBar progress;
    public final BooleanHolder clickable;
    public final LinearLayout download;
    public final ImageView icon;

    public InstallStateRunnable(LinearLayout scheduleAction, LinearLayout cancel, TextView sizeText, Context context, ProgressBar progress, BooleanHolder clickable, LinearLayout download, ImageView icon) {
        this.scheduleAction = scheduleAction;
        this.cancel = cancel;
        this.sizeText = sizeText;
        this.context = context;
        this.progress = progress;
        this.clickable = clickable;
        this.download = download;
        this.icon = icon;
    }

    @Override
    public final void run() {
        View scheduleAction = this.scheduleAction;
        View cancel = this.cancel;
        TextView sizeText = this.sizeText;
        Context context = this.context;
        ProgressBar progress = this.progress;
        BooleanHolder clickable = this.clickable;
        View download = this.download;
        ImageView icon = this.icon;
        scheduleAction.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        sizeText.setText(context.getString(R.string.install));
        // Resetting progress to 0 means the next download starts from an empty bar and does not
        // show the last value.
        progress.setProgress(0);
        // clickable is a mutable holder, so setting value to true is seen by every other holder of
        // the same object, not only by this runnable.
        clickable.value = true;
        // The button background is restored as part of the same reset.
        download.setBackgroundResource(R.drawable.buttons);
        icon.setImageResource(2131231173);
    }
}
