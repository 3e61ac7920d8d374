// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not served).
// No ad ever fills, so the stand-in never calls it; only a test may, through
// ads.TestRewards.grantRewardForTest.
package ads;

import reward.EarnedReward;

public interface UserRewardListener {
    void onUserEarnedReward(EarnedReward reward);
}
