/*
 * Handles a tap on a watch-face download button, choosing among cached bytes, a direct URL
 * download, a Firebase Storage lookup and a rewarded ad. A handled tap sets the shared clickable
 * holder to false, and some paths set it back to true, so taps are ignored until that happens.
 * When the face has no cached data, the limit and used counters decide the info text and whether
 * the user is sent to an ad. When data is cached, it goes straight to the success callback unless
 * the face is premium and adSkipped is false.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chronos.callbacks.SuccessCallbackAdapter;
import app.devices.UrlDownloader;
import app.watchface.UploadItem;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import kotlin.Unit;

public final class DownloadClickListener implements View.OnClickListener {

    public final UploadItem face;
    public final LinearLayout download;
    /**
     * Mutable holder that receives the face's cached bytes on each handled tap; it is passed to
     * the ad callback in the cached-data path.
     */
    public final be.o_2 bytesRef;
    public final UploadFragment fragment;
    public final UploadResultCallback successListener;
    public final TextView sizeView;
    public final Context context;
    /**
     * limit.a is the daily cap; a negative value shows the unlimited text and skips the cap check.
     */
    public final be.m_2 limit;
    public final TextView infoView;
    /**
     * used.a is subtracted from limit.a to get the remaining count shown to the user.
     */
    public final be.m_2 used;
    public final ProgressListener progressListener;
    public final DownloadCallback failureListener;
    public final ImageView iconView;
    public final androidx.fragment.app.FragmentActivity activity;
    public final refs.BooleanHolder clickable;
    public final be.l_2 adLoaded;

    public DownloadClickListener(refs.BooleanHolder clickable, be.l_2 adLoaded, UploadItem face, LinearLayout download, be.o_2 bytesRef, UploadFragment fragment, UploadResultCallback successListener, TextView sizeView, Context context, be.m_2 limit, TextView infoView, be.m_2 used, ProgressListener progressListener, DownloadCallback failureListener, ImageView iconView, androidx.fragment.app.FragmentActivity activity) {
        this.clickable = clickable;
        this.adLoaded = adLoaded;
        this.face = face;
        this.download = download;
        this.bytesRef = bytesRef;
        this.fragment = fragment;
        this.successListener = successListener;
        this.sizeView = sizeView;
        this.context = context;
        this.limit = limit;
        this.infoView = infoView;
        this.used = used;
        this.progressListener = progressListener;
        this.failureListener = failureListener;
        this.iconView = iconView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList faces = UploadFragment.localFaces;
        refs.BooleanHolder clickable = this.clickable;
        // While clickable.value is false, taps skip every download step.
        if (!clickable.value) {
            n6.o_2.r();
        } else {
            n6.o_2.r();
            // Locked before any async work starts; only the watch-ad prompt and the try-again
            // paths below unlock it again within this method.
            clickable.value = false;
            this.download.setBackgroundResource(R.drawable.round_line);
            byte[] btx = face.data;

            // Stored even when null, so the holder always reflects this tap's face.
            bytesRef.a = btx;
            // Cleared when no rewarded ad is available to show
            Unit result = Unit.INSTANCE;
            if (btx == null) {
                // This fetch path runs only when dailyLimitReached is false and the face is not
                // premium; otherwise control drops to the adSkipped and ad checks below.
                if (!fragment.dailyLimitReached && !face.premium) {
                    sizeView.setText(context.getString(R.string.requesting));
                    // With limit 5 and used 3, the download-limit text is filled with 2. With used
                    // 5, the daily-limit text is shown. With limit -1, the unlimited text is shown
                    // and the cap check below is skipped.
                    int limitValue = limit.a;
                    if (limitValue < 0) {
                        // Each label update checks binding, so without a binding no labels change
                        // but the limit logic still runs.
                        if (fragment.binding != null) {
                            infoView.setText(context.getString(R.string.unlimited));
                        }
                    } else if (used.a < limitValue) {
                        if (fragment.binding != null) {
                            String template = context.getString(R.string.download_limit);

                            String text = ie.m_2.F0(template, "581360", String.valueOf(limit.a - used.a));

                            infoView.setText(text);
                        }
                    } else if (fragment.binding != null) {
                        infoView.setText(context.getString(R.string.daily_limit));
                    }

                    // At the cap, the button is unlocked as a watch-ad prompt and
                    // dailyLimitReached is set even when binding is null. The next tap therefore
                    // skips this block and reaches the ad checks.
                    if (limitValue >= 0 && limit.a - used.a <= 0) {
                        if (fragment.binding != null) {
                            clickable.value = true;
                            this.download.setBackgroundResource(R.drawable.buttons);

                            sizeView.setText(context.getString(R.string.watch_ad));

                            iconView.setImageResource(2131230894);
                        }

                        fragment.dailyLimitReached = true;
                        return;
                    }

                    if (face.premium) {
                        Task storageTask = com.google.firebase.storage.c_2.a().c().a(face.storagePath()).b();
                        DownloadUriHandler handler = new DownloadUriHandler(sizeView, context, progressListener, successListener, failureListener, 0);
                        Task task = storageTask.addOnSuccessListener(new SuccessCallbackAdapter(22, handler));
                        task.addOnFailureListener(new DownloadFailureListener(sizeView, context, clickable, download, 0));
                        return;
                    }

                    sizeView.setText(context.getString(R.string.downloading));
                    // Progress, success and failure of the URL download are reported to the three
                    // listeners.
                    UrlDownloader.download(face.url(), progressListener, successListener, failureListener);
                    return;
                }

                // adSkipped lets the fetch go ahead without an ad. Premium faces use the storage
                // path and the others use the URL, with handlers in mode 1 rather than mode 0.
                if (fragment.adSkipped) {
                    if (face.premium) {
                        // The storage task resolves asynchronously. On success DownloadUriHandler
                        // receives the result, and on failure DownloadFailureListener is given
                        // clickable and download.
                        Task storageTask = com.google.firebase.storage.c_2.a().c().a(face.storagePath()).b();
                        DownloadUriHandler handler = new DownloadUriHandler(sizeView, context, progressListener, successListener, failureListener, 1);
                        Task task = storageTask.addOnSuccessListener(new SuccessCallbackAdapter(23, handler));
                        task.addOnFailureListener(new DownloadFailureListener(sizeView, context, clickable, download, 1));
                        return;
                    }

                    sizeView.setText(context.getString(R.string.downloading));
                    UrlDownloader.download(face.url(), progressListener, successListener, failureListener);
                    return;
                }

                // Otherwise the download waits on the rewarded ad. DownloadRewardCallback is
                // handed all the views and listeners the download needs.
                r6.c_2 rewardedAd = fragment.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new DownloadRewardCallback(fragment, face, sizeView, context, progressListener, successListener, failureListener, clickable, download));
                } else {
                    result = null;
                }

                // A non-null result means the ad was shown, and this tap ends here.
                if (result != null) {
                    return;
                }

                // No ad was loaded, so the user is asked to try again and the button is unlocked.
                n6.o_2.r();
                sizeView.setText(context.getString(R.string.try_again));

                clickable.value = true;
            } else {
                if (!face.premium || fragment.adSkipped) {
                    successListener.onData(btx, true);
                    return;
                }

                r6.c_2 rewardedAd = fragment.rewardedAd;
                if (rewardedAd != null) {
                    // The callback is given successListener and bytesRef, which holds the cached
                    // bytes, instead of the download views.
                    rewardedAd.show(activity, new j0.f_2(fragment, successListener, bytesRef, 5));
                } else {
                    result = null;
                }

                if (result != null) {
                    return;
                }

                n6.o_2.r();
                sizeView.setText(context.getString(R.string.try_again));

                clickable.value = true;
            }

            // Reached only after a no-ad fallback in either branch; every other path returns
            // earlier and keeps the round_line background set at the start.
            download.setBackgroundResource(R.drawable.buttons);
        }
    }
}
