/*
 * Converts byte-count progress callbacks into a whole percentage. For each callback it posts a new
 * UploadTask to the activity's UI thread, which shows the value in the given text and bar.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.devices.ProgressCallback;
import app.upload.UploadTask;
import app.watchface.UploadItem;

import androidx.fragment.app.FragmentActivity;

public final class ProgressListener implements ProgressCallback {
    public final UploadItem fileInfo;
    public final FragmentActivity activity;
    public final TextView progressText;
    public final ProgressBar progressBar;

    public ProgressListener(UploadItem fileInfo, FragmentActivity activity, TextView progressText, ProgressBar progressBar) {
        this.fileInfo = fileInfo;
        this.activity = activity;
        this.progressText = progressText;
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgress(long current, long total) {
        // an unknown total falls back to the item's size
        int progress = (int)(100 * current / (total == -1 ? this.fileInfo.fileSize : total));
        UploadTask task = new UploadTask(this.progressText, progress, this.progressBar, 4);
        this.activity.runOnUiThread(task);
    }
}
