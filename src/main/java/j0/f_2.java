package j0;

import ads.UserRewardListener;
import app.ui.UploadResultCallback;
import com.cyrevia.chronos.fragments.UploadFragment;
import reward.EarnedReward;

/**
 * The rewarded ad of a premium face whose bytes are already cached (kind 5): once the reward is
 * earned, later downloads skip the ad and the cached bytes go to the download's result callback,
 * as they do without an ad.
 */
public final class f_2 implements UserRewardListener {
    public final UploadFragment fragment;
    public final UploadResultCallback successListener;
    public final be.o_2 bytesRef;
    public final int kind;

    public f_2(UploadFragment fragment, UploadResultCallback successListener, be.o_2 bytesRef, int kind) {
        this.fragment = fragment;
        this.successListener = successListener;
        this.bytesRef = bytesRef;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(EarnedReward reward) {
        fragment.adSkipped = true;
        successListener.onData((byte[]) bytesRef.a, true);
    }
}
