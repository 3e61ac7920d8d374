/*
 * Runs when bytes for an upload item arrive, stores them on the item, then updates the screen
 * either as an install or as a completed download. It first saves and keeps the data, clears the
 * fragment's ad-skipped and daily-limit flags, and for local items posts a request through the
 * session. Local items and calls with the flag set go to a FaceInstallRunnable on the UI thread.
 * Any other call posts an InstallStateRunnable, raises the stored download counter and marks the
 * matching entry in the shared onlineFaces list.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.fragments.UploadFragment;

import app.devices.ByteArrayCallback;
import app.watchface.UploadItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class UploadResultCallback implements ByteArrayCallback {
    public final androidx.fragment.app.FragmentActivity activity;
    public final ga.d_2 session;
    public final int dateBin;
    public final refs.BooleanHolder progress;
    public final TextView statusText;
    public final UploadFragment fragment;
    public final Context context;
    public final UploadItem item;
    public final be.m_2 binStats;
    public final ProgressBar spinner;
    public final LinearLayout retryLayout;
    public final UploadEventListener helper;
    public final LinearLayout successLayout;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final LinearLayout failLayout;
    public final TextView countText;
    public final be.o_2 uiState;

    public UploadResultCallback(UploadItem uploadItem, Context context, UploadFragment uploadFragment, ga.d_2 session, androidx.fragment.app.FragmentActivity activity, be.m_2 binStats, int dateBin, be.o_2 uiState, TextView statusText, ProgressBar progressBar, ImageView imageView, UploadEventListener eventListener, refs.BooleanHolder progress, LinearLayout retryLayout, TextView countText, LinearLayout successLayout, LinearLayout failLayout, ProgressBar spinner) {
        this.item = uploadItem;
        this.context = context;
        this.fragment = uploadFragment;
        this.session = session;
        this.activity = activity;
        this.binStats = binStats;
        this.dateBin = dateBin;
        this.uiState = uiState;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.helper = eventListener;
        this.progress = progress;
        this.retryLayout = retryLayout;
        this.countText = countText;
        this.successLayout = successLayout;
        this.failLayout = failLayout;
        this.spinner = spinner;
    }

    @Override
    public final void onData(byte[] data, boolean failed) {
        gf.a_2.a.getClass();
        n6.o_2.r(new Object[0]);
        UploadItem uploadItem = this.item;
        // save runs with the context before the field is set, and the bytes stay on the item
        // whichever branch follows.
        uploadItem.save(this.context, data);
        uploadItem.data = data;
        UploadFragment uploadFragment = this.fragment;
        // Both flags are cleared on every arrival of data, whichever branch follows.
        if (uploadFragment.adSkipped) {
            uploadFragment.adSkipped = false;
        }
        if (uploadFragment.dailyLimitReached) {
            uploadFragment.dailyLimitReached = false;
        }
        if (uploadItem.isLocal) {
            rb.a0_2 request = new rb.a0_2();
            y9.j_2 target = this.session;
            oa.m_2.c((la.g_2) target.c);
            ((la.s_2) target.b).p(new t.a0_2(3, target, request, true));
        }
        refs.BooleanHolder booleanHolder = this.progress;
        ImageView imageView = this.imageView;
        LinearLayout linearLayout = this.retryLayout;
        // Local items and bytes handed on again (true, a second tap) are installed here
        // (FaceInstallRunnable). Only a fresh non-local download updates the preferences and the online list.
        if (uploadItem.isLocal || failed) {
            // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
            // queues it.
            this.activity.runOnUiThread(new FaceInstallRunnable(uploadItem, this.uiState, this.statusText, this.context, this.progressBar, imageView, uploadFragment, this.helper, booleanHolder, linearLayout, this.countText));
            return;
        }
        LinearLayout linearLayout2 = this.successLayout;
        LinearLayout linearLayout3 = this.failLayout;
        TextView textView = this.statusText;
        Context context = this.context;
        ProgressBar progressBar = this.spinner;
        this.activity.runOnUiThread(new InstallStateRunnable(linearLayout2, linearLayout3, textView, context, progressBar, booleanHolder, linearLayout, imageView));
        // count_bin becomes one more than the count in binStats, so a stored 4 becomes 5, and
        // date_bin is overwritten with dateBin; apply writes in the background.
        uploadFragment.getPreferences().edit().putInt("count_bin", this.binStats.a + 1).putInt("date_bin", this.dateBin).apply();
        // The first onlineFaces entry whose id equals the item's id is taken, with areEqual also
        // matching two null ids; with no match nothing is marked.
        Iterator it = UploadFragment.onlineFaces.iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((UploadItem) obj).id, uploadItem.id)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        UploadItem uploadItem2 = (UploadItem) obj;
        if (uploadItem2 != null) {
            uploadItem2.installed = true;
        }
        // installed and downloads change on the shared list entry, not on uploadItem, unless both
        // are the same object.
        if (uploadItem2 != null) {
            uploadItem2.downloads++;
        }
    }
}
