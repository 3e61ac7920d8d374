// Part of the Google Mobile Ads stand-in (play-services-ads is not served). FOR TESTS ONLY: the
// app never calls this. No ad ever fills, so no reward is ever granted, except when a test calls
// grantRewardForTest itself.
package ads;

import reward.EarnedReward;

public final class TestRewards {
    private TestRewards() {
    }

    /** Test-only: hands the listener a reward as if the user had watched a rewarded ad. */
    public static void grantRewardForTest(UserRewardListener listener, int amount, String type) {
        listener.onUserEarnedReward(new EarnedReward(amount, type));
    }
}
