/*
 * Starts a watch upload from a dialog button, or asks for a rewarded ad first once the upload
 * quota is used up. The constructor captures two be.m_2 holders whose field a is read at click
 * time as the limit and the count used, plus the upload data, fragment, context and activity. When
 * uploading is allowed and data exists, it sends a start command through ForegroundService and,
 * only if that send succeeds, resets static upload state on ForegroundService and UploadFragment,
 * starts an UploadTask thread and stores the new count. Every click ends by calling h on the
 * fragment's dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ads.RewardEarnedListener;
import app.ble.WearfitBleManager;
import app.binding.DashboardBinding;
import app.protocol.BarcodeProtocol;
import app.upload.UploadTask;
import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Handles upload button click events. */
public final class UploadClickListener3 implements View.OnClickListener {
    public final be.m_2 limit;
    public final be.m_2 used;
    public final List zipData;
    public final UploadFragment fragment;
    public final Context context;
    public final int zipIndex;
    public final int zipDate;
    public final androidx.fragment.app.FragmentActivity activity;
    public final TextView statusView;

    public UploadClickListener3(be.m_2 limit, be.m_2 used, ArrayList zipData,
                         UploadFragment fragment, Context context, int zipIndex, int zipDate,
                         androidx.fragment.app.FragmentActivity activity, TextView statusView) {
        this.limit = limit;
        this.used = used;
        this.zipData = zipData;
        this.fragment = fragment;
        this.context = context;
        this.zipIndex = zipIndex;
        this.zipDate = zipDate;
        this.activity = activity;
        this.statusView = statusView;
    }

    @Override
    public void onClick(View v) {
        int limitValue = this.limit.a;
        // Once the upload limit is reached, a rewarded ad has to be watched first
        if (limitValue >= 0 && this.used.a >= limitValue) {
            r6.c_2 rewardedAd = this.fragment.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(this.activity, new RewardEarnedListener(this.fragment, this.zipDate));
            } else {
                // Without a loaded rewarded ad the status shows the wait_ad text and nothing is
                // uploaded.
                Object[] args = new Object[0];
                n6.o_2.r(args);
                String s = this.fragment.w(R.string.wait_ad);
                this.statusView.setText(s);
            }
        } else if (!this.zipData.isEmpty()) {
            new ForegroundService();
            BarcodeProtocol protocol = WearfitBleManager.mode;
            byte[] command;
            // Only WEARFIT has a start command, and other protocols send an empty array.
            switch (protocol) {
                case WEARFIT:
                    command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                    break;
                default:
                    command = WatchUtilsKt.toByteArray();
            }

            // When sendData returns false none of the shared state below changes and no count is
            // stored.
            boolean sent = ForegroundService.sendData(command, false);
            if (sent) {
                // The static part and index counters are reset to 0, and uploadState and
                // uploadOngoing set, before the worker thread is started.
                ForegroundService.uploadIndex = 0;
                ForegroundService.uploadPart = 0;
                UploadFragment.uploadState = 3;
                UploadFragment.uploadOngoing = true;
                TextView captionText = null;
                DashboardBinding binding = this.fragment.binding;
                if (binding != null) {
                    captionText = binding.captionText;
                }

                if (captionText != null) {
                    captionText.setText(this.context.getString(R.string.upload_start));
                }

                UploadFragment.uploadStartTime = System.currentTimeMillis();
                ForegroundService service = new ForegroundService();
                // UploadTask runs on a new plain Thread, so onClick returns at once; it gets
                // zipData, zipIndex, a new ForegroundService and mode 7.
                Thread uploadThread = new Thread(new UploadTask(this.zipData, this.zipIndex, service, 7));
                uploadThread.start();
                // Stores zipDate and used + 1 (used 2 stores 3); the used holder itself is not
                // changed here.
                this.fragment.getPreferences().edit().putInt("date_zip", this.zipDate).putInt("count_zip", this.used.a + 1).apply();
            }
        }

        h.l_2 dialog = this.fragment.dialog;
        // Runs on every path; a null dialog makes checkNotNull throw NullPointerException, even
        // after an upload thread has started.
        Intrinsics.checkNotNull(dialog);
        dialog.h();
    }
}
