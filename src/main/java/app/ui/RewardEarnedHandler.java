/*
 * Runs when the user earns a reward from an ad. It marks the fragment's adSkipped flag and starts
 * the watch face download. A face kept in cloud storage is first resolved to a download URL
 * through Firebase Storage. Its success goes to a DownloadUriHandler built from the same text view
 * and callbacks, and its failure goes to an UploadFailureListener. Any other face shows the
 * downloading text and is fetched straight from face.downloadUrl. The progress, success and
 * failure callbacks are passed unchanged to whichever path runs.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.UserRewardListener;
import app.chronos.callbacks.SuccessCallbackAdapter;
import app.devices.UrlDownloader;
import app.watchface.UploadItem;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import logging.LoggerHolder;
import app.logging.Logger2;
import refs.BooleanHolder;
import reward.EarnedReward;

import java.util.ArrayList;

public final class RewardEarnedHandler implements UserRewardListener {
    public final UploadFragment fragment;
    public final UploadItem face;
    public final TextView sizeText;
    public final Context context;
    public final ProgressListener progressListener;
    public final UploadResultCallback successListener;
    public final DownloadCallback failureListener;
    public final BooleanHolder clickable;
    public final LinearLayout downloadLayout;

    public RewardEarnedHandler(UploadFragment fragment, UploadItem face, TextView sizeText, Context context, ProgressListener progressListener, UploadResultCallback successListener, DownloadCallback failureListener, BooleanHolder clickable, LinearLayout downloadLayout) {
        this.fragment = fragment;
        this.face = face;
        this.sizeText = sizeText;
        this.context = context;
        this.progressListener = progressListener;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.clickable = clickable;
        this.downloadLayout = downloadLayout;
    }

    @Override
    public final void onUserEarnedReward(EarnedReward rewardItem) {
        ArrayList arrayList = UploadFragment.localFaces;
        UploadFragment uploadFragment = this.fragment;
        UploadItem face = this.face;
        TextView textView = this.sizeText;
        Context context = this.context;
        ProgressListener progressListener = this.progressListener;
        UploadResultCallback successListener = this.successListener;
        DownloadCallback failureListener = this.failureListener;
        BooleanHolder clickable = this.clickable;
        LinearLayout downloadLayout = this.downloadLayout;
        rewardItem.getAmount();
        rewardItem.getType();
        Logger2 logger2 = LoggerHolder.logger;
        Object[] args = new Object[0];
        Logger2.log(args);
        // Set before the branch, so it is true whether the cloud path or the direct path follows.
        uploadFragment.adSkipped = true;
        if (face.inCloud) {
            // Faces kept in cloud storage are resolved to a download URL first
            Task task = FirebaseStorage.getInstance().getReference().child(face.storagePath()).getDownloadUrl();
            // Task listeners added without an executor run on the main thread. Only the failure
            // path receives clickable and downloadLayout, and this path does not set the
            // downloading text itself.
            task.addOnSuccessListener(new SuccessCallbackAdapter(24, new DownloadUriHandler(textView, context, progressListener, successListener, failureListener, 2))).addOnFailureListener(new UploadFailureListener(textView, context, clickable, downloadLayout, 2));
            return;
        }
        textView.setText(context.getString(R.string.downloading));
        // The direct path never uses clickable or downloadLayout.
        UrlDownloader.download(face.downloadUrl(), progressListener, successListener, failureListener);
    }
}
