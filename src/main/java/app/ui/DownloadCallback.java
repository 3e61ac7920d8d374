package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.devices.CallbackListener;
import refs.BooleanHolder;

import java.io.IOException;

/**
 * Bridges a CallbackListener to the UI. Each outcome becomes a UiUpdateTask posted through
 * runOnUiThread, so the views are touched on the UI thread whichever thread calls back.
 */
public final class DownloadCallback implements CallbackListener {
    public final FragmentActivity activity;
    public final Context context;
    public final LinearLayout layout;
    public final TextView statusView;
    public final ProgressBar progressBar;
    public final BooleanHolder pending;

    /**
     * Callback that reports the result on the UI thread.
     *
     * @param activity The activity whose UI thread runs the updates.
     * @param statusView The TextView to display status updates.
     * @param context The Context used for string resources.
     * @param progressBar The ProgressBar to show progress.
     * @param pending Passed on to the UI update task.
     * @param layout Passed on to the UI update task.
     */
    public DownloadCallback(FragmentActivity activity, TextView statusView, Context context, ProgressBar progressBar, BooleanHolder pending, LinearLayout layout) {
        this.activity = activity;
        this.statusView = statusView;
        this.context = context;
        this.progressBar = progressBar;
        this.pending = pending;
        this.layout = layout;
    }

    /**
     * Called when the operation fails; runs UiUpdateTask kind 2 on the UI thread.
     */
    @Override
    public void onFailure(IOException iOException) {
        // The exception is dropped; UiUpdateTask receives only kind 2, not the cause.
        this.activity.runOnUiThread(new UiUpdateTask(this.statusView, this.context, this.progressBar, this.pending, this.layout, 2));
    }

    /**
     * Called when the operation completes; runs UiUpdateTask kind 3 on the UI thread.
     */
    @Override
    public void onComplete() {
        // Success and failure share the same views and holder and differ only in the kind passed.
        this.activity.runOnUiThread(new UiUpdateTask(this.statusView, this.context, this.progressBar, this.pending, this.layout, 3));
    }
}
