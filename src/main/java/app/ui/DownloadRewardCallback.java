/*
 * Reacts to the rewarded ad's reward by marking the fragment so later downloads skip the ad, then
 * starts this face's download. Premium faces first resolve a storage download URL asynchronously
 * and hand success and failure to wrapper listeners. Other faces download straight from their own
 * URL with the progress, success and failure listeners given here.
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
import reward.EarnedReward;

/**
 * The rewarded ad of an online face's download button: once the reward is earned, later downloads
 * skip the ad (adSkipped) and this face is downloaded, a premium face through its storage
 * download URL, any other from its own URL.
 */
public final class DownloadRewardCallback implements UserRewardListener {
    public final UploadFragment fragment;
    public final UploadItem face;
    public final TextView sizeView;
    public final Context context;
    public final ProgressListener progressListener;
    public final UploadResultCallback successListener;
    public final DownloadCallback failureListener;
    /**
     * Passed, together with download, only to the failure listener of the premium path.
     */
    public final refs.BooleanHolder clickable;
    public final LinearLayout download;

    public DownloadRewardCallback(UploadFragment fragment, UploadItem face, TextView sizeView, Context context, ProgressListener progressListener, UploadResultCallback successListener, DownloadCallback failureListener, refs.BooleanHolder clickable, LinearLayout download) {
        this.fragment = fragment;
        this.face = face;
        this.sizeView = sizeView;
        this.context = context;
        this.progressListener = progressListener;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.clickable = clickable;
        this.download = download;
    }

    @Override
    public void onUserEarnedReward(EarnedReward reward) {
        // Set before branching, so both paths record the reward.
        fragment.adSkipped = true;
        if (face.premium) {
            // getDownloadUrl resolves asynchronously, so nothing is downloaded until the success
            // listener runs.
            Task task = FirebaseStorage.getInstance().getReference().child(face.storagePath()).getDownloadUrl();
            task.addOnSuccessListener(new SuccessCallbackAdapter(22, new DownloadUriHandler(sizeView, context, progressListener, successListener, failureListener, 2)))
                    .addOnFailureListener(new DownloadFailureListener(sizeView, context, clickable, download, 2));
            // Stops the premium path from also starting a download from face.url().
            return;
        }
        // Only the direct path updates sizeView here; the premium path hands sizeView to its
        // listeners instead.
        sizeView.setText(context.getString(R.string.downloading));
        UrlDownloader.download(face.url(), progressListener, successListener, failureListener);
    }
}
