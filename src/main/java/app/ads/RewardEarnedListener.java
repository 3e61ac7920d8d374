package app.ads;

import ads.UserRewardListener;
import com.cyrevia.chronos.fragments.UploadFragment;
import reward.EarnedReward;

/**
 * Told when the rewarded ad shown for the zip upload limit has earned its reward: the day's
 * upload count is cleared, so the next tap on upload goes ahead.
 */
public final class RewardEarnedListener implements UserRewardListener {
    public final UploadFragment fragment;
    public final int zipDate;

    public RewardEarnedListener(UploadFragment fragment, int zipDate) {
        this.fragment = fragment;
        this.zipDate = zipDate;
    }

    @Override
    public final void onUserEarnedReward(EarnedReward reward) {
        fragment.getPreferences().edit().putInt("date_zip", zipDate).putInt("count_zip", 0).apply();
    }
}
