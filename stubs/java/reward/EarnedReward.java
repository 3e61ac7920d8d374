// Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not served). The stand-in
// never grants a reward by itself: only ads.TestRewards.grantRewardForTest makes one.
package reward;

public class EarnedReward {
    private final int amount;
    private final String type;

    public EarnedReward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
