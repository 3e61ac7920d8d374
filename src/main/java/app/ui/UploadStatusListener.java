/*
 * Turns upload events into UI updates, choosing the work by the ordinal of the event's type.
 * Ordinal 3 posts a ProgressUpdateRunnable with kind 1, ordinal 8 posts a failure
 * ProgressResultTask, and ordinal 9 posts a success ProgressResultTask; every other ordinal is
 * ignored. Each update is posted only while the fragment's binding is non-null and p returns an
 * Activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.watchface.WatchEvent;
import com.cyrevia.chronos.fragments.UploadFragment;

public final class UploadStatusListener implements UploadEventListener {
    public UploadStatusListener(UploadFragment uploadFragment, ProgressBar progressBar, TextView textView, Context context) {
        this.fragment = uploadFragment;
        this.progressBar = progressBar;
        this.statusView = textView;
        this.context = context;
    }

    @Override
    public final void onUploadStateChanged(WatchEvent watchEvent) {
        // The mapping depends on the declaration order of the event type's constants, so
        // reordering them changes which branch runs.
        int ordinal = watchEvent.type.ordinal();
        TextView textView = this.statusView;
        ProgressBar progressBar = this.progressBar;
        UploadFragment uploadFragment = this.fragment;
        if (ordinal == 3) {
            // With a null binding the event is dropped, and no task is posted.
            if (uploadFragment.binding != null) {
                Activity activity = uploadFragment.p();
                if (activity != null) {
                    // runOnUiThread runs the update at once when already on the UI thread, and
                    // otherwise posts it there.
                    activity.runOnUiThread(new ProgressUpdateRunnable(progressBar, watchEvent, textView, 1));
                    return;
                }
                return;
            }
            return;
        }
        Context context = this.context;
        // Any ordinal other than 3, 8 or 9, for example 5, passes through these checks and returns
        // without doing anything.
        if (ordinal != 8) {
            if (ordinal == 9 && uploadFragment.binding != null) {
                Activity successActivity = uploadFragment.p();
                if (successActivity != null) {
                    successActivity.runOnUiThread(new ProgressResultTask(progressBar, textView, context, 1));
                    return;
                }
                return;
            }
            return;
        }
        if (uploadFragment.binding != null) {
            Activity failureActivity = uploadFragment.p();
            if (failureActivity != null) {
                // Ordinal 8 reaches this point and passes kind 0, the failure text.
                failureActivity.runOnUiThread(new ProgressResultTask(progressBar, textView, context, 0));
            }
        }
    }

    public final Context context;
    public final UploadFragment fragment;
    public final ProgressBar progressBar;
    public final TextView statusView;
}
