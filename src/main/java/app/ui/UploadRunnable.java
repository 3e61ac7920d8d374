package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.devices.WatchUtilsKt;
import app.watchface.UploadItem;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import refs.BooleanHolder;

/**
 * Runs on the UI thread when a face download ended for a local face or failed: the face becomes
 * the dialog's current item, the progress is cleared, the download button is clickable again and
 * the texts show whether the face can now be installed.
 */
public final class UploadRunnable implements Runnable {
    public final UploadItem item;
    public final be.o_2 uiState;
    public final TextView statusText;
    public final Context context;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final UploadFragment fragment;
    public final EventListener helper;
    public final BooleanHolder clickable;
    public final LinearLayout retryLayout;
    public final TextView countText;

    public UploadRunnable(UploadItem item, be.o_2 uiState, TextView statusText, Context context, ProgressBar progressBar, ImageView imageView, UploadFragment fragment, EventListener helper, BooleanHolder clickable, LinearLayout retryLayout, TextView countText) {
        this.item = item;
        this.uiState = uiState;
        this.statusText = statusText;
        this.context = context;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.fragment = fragment;
        this.helper = helper;
        this.clickable = clickable;
        this.retryLayout = retryLayout;
        this.countText = countText;
    }

    @Override
    public final void run() {
        uiState.a = item;
        progressBar.setProgress(0);
        clickable.value = true;
        retryLayout.setBackgroundResource(R.drawable.buttons);
        boolean hasData = item.data != null && item.data.length > 0;
        statusText.setText(context.getString(hasData ? R.string.install : R.string.error_occured));
        if (item.preview != null) {
            imageView.setImageBitmap(item.preview);
        }
        countText.setText(WatchUtilsKt.formatThousands(item.downloads));
    }
}
