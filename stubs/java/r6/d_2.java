// Stand-in for Google Mobile Ads' RewardedAdLoadCallback under its short name (play-services-ads is
// not served). The stand-in loader never fills, so only onAdFailedToLoad is ever called; a failure
// that arrives as a plain message is handed on as a w5.m_2 LoadAdError with code 3 (no fill).
package r6;

public abstract class d_2 extends adapi.AdCallbackBase {
    public d_2() {
    }

    /** The ad did not load. */
    public void onAdFailedToLoad(w5.m_2 error) {
    }

    @Override
    public void onAdFailedToLoad(Object error) {
        onAdFailedToLoad(error instanceof w5.m_2 ? (w5.m_2) error
                : new w5.m_2(3, String.valueOf(error), "com.google.android.gms.ads"));
    }
}
