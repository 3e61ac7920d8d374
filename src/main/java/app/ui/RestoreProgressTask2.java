/*
 * Runnable that shows restore progress on the backup screen. It first stores progress into
 * lastUpdate's a, then sets the bar to the whole part of percent. It then writes a label with the
 * percentage and the result of BackupFragment.remainingTime, given the start time, the current
 * time and percent.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.ProgressListBinding;
import be.m_2;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.BackupFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreProgressTask2 implements Runnable {
    public RestoreProgressTask2(m_2 lastUpdate, int progress, BackupFragment backupFragment, float percent, long startTime) {
        this.lastUpdate = lastUpdate;
        this.progress = progress;
        this.fragment = backupFragment;
        this.percent = percent;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        TextView textView;
        ProgressBar progressBar;
        m_2 lastUpdate = this.lastUpdate;
        int progress = this.progress;
        BackupFragment backupFragment = this.fragment;
        float percent = this.percent;
        long startTime = this.startTime;
        int noAction = BackupFragment.NO_ACTION;
        Intrinsics.checkNotNullParameter(lastUpdate, "$lastUpdate");
        Intrinsics.checkNotNullParameter(backupFragment, "this$0");
        // The stored progress is written before any view work, so it is kept even when the binding
        // is null.
        lastUpdate.a = progress;
        ProgressListBinding progressListBinding = backupFragment.binding;
        if (progressListBinding != null) {
            progressBar = progressListBinding.syncIndicator;
        } else {
            progressBar = null;
        }
        if (progressBar != null) {
            // The cast drops the fraction, so 42.9 becomes 42; the text below uses the same
            // truncated number.
            progressBar.setProgress((int) percent);
        }
        ProgressListBinding textBinding = backupFragment.binding;
        if (textBinding != null) {
            textView = textBinding.countText;
        } else {
            textView = null;
        }
        if (textView != null) {
            String label = backupFragment.w(R.string.restore_progress);
            // The current time is taken when the task runs, not when it was created, and is passed
            // on to remainingTime.
            long now = System.currentTimeMillis();
            // For example, percent 42.9 gives the label, then "...42% [", the remaining-time text,
            // and "]".
            textView.setText(label + "..." + (int) percent + "% [" + BackupFragment.remainingTime(startTime, now, percent) + "]");
        }
    }

    public final BackupFragment fragment;
    public final m_2 lastUpdate;
    public final float percent;
    public final int progress;
    public final long startTime;
}
