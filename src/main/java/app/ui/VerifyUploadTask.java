package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.converters.AppHelpers;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;

/**
 * Sends the verification face (the resized verify image named with the code) to the watch: the
 * status listener is registered first so it follows the transfer, then the bytes are sent.
 * Runs on the main thread.
 */
public final class VerifyUploadTask implements Runnable {
    private final TextView statusText;
    private final Context context;
    private final UploadStatusListener listener;
    private final UploadFragment fragment;
    private final byte[] bytes;
    private final ProgressBar progressBar;

    public VerifyUploadTask(TextView statusText, Context context, UploadStatusListener listener, UploadFragment fragment, byte[] bytes, ProgressBar progressBar) {
        this.statusText = statusText;
        this.context = context;
        this.listener = listener;
        this.fragment = fragment;
        this.bytes = bytes;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(false);
        statusText.setText(context.getString(R.string.installing));
        AppHelpers.addListener(listener);
        UploadFragment.sendProtoConfig(fragment, context, bytes);
    }
}
