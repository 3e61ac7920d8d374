/*
 * Passes Bluetooth upload events to the upload screen, posting every view change to the UI thread
 * with runOnUiThread. Progress events post a ProgressUpdateRunnable. Failure and success post
 * UiUpdateTask type 0 or type 1, built from the same bar, text, context, holder and layout each
 * time. Events are dropped while the fragment's binding is null, and all other event types are
 * ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.cyrevia.chronos.fragments.UploadFragment;
import events.BluetoothEventListener;
import app.watchface.WatchEvent;
import refs.BooleanHolder;

public final class UploadProgressCallback implements BluetoothEventListener {

    public final UploadFragment uploadFragment;

    public final FragmentActivity activity;

    public final ProgressBar progressBar;

    public final TextView sizeText;

    public final Context context;

    public final BooleanHolder clickable;

    public final LinearLayout downloadLayout;

    public UploadProgressCallback(UploadFragment uploadFragment, FragmentActivity activity, ProgressBar progressBar, TextView sizeText, Context context, BooleanHolder clickable, LinearLayout downloadLayout) {
        this.uploadFragment = uploadFragment;
        this.activity = activity;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.context = context;
        this.clickable = clickable;
        this.downloadLayout = downloadLayout;
    }

    @Override
    public final void onEvent(WatchEvent event) {
        // Dispatch is by ordinal, so the check depends on the declaration order of the event type
        // constants.
        int ordinal = event.type.ordinal();
        Activity activity = this.activity;
        UploadFragment uploadFragment = this.uploadFragment;
        // Ordinal 3 reports progress, 8 a failure and 9 a success
        if (ordinal == 3) {
            if (uploadFragment.binding != null) {
                activity.runOnUiThread(new ProgressUpdateRunnable(this.progressBar, event, this.sizeText, 0));
            }
        } else if (ordinal == 8) {
            if (uploadFragment.binding != null) {
                // The argument order follows UiUpdateTask's view constructor, which places each
                // view where the casts in cases 0 and 1 expect it.
                activity.runOnUiThread(new UiUpdateTask(this.progressBar, this.sizeText, this.context, this.clickable, this.downloadLayout, 0));
            }
        } else if (ordinal == 9 && uploadFragment.binding != null) {
            activity.runOnUiThread(new UiUpdateTask(this.progressBar, this.sizeText, this.context, this.clickable, this.downloadLayout, 1));
        }
    }
}
