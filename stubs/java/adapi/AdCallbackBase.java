// Stand-in for Google Mobile Ads' AdLoadCallback base (play-services-ads is not served). The
// stand-in never fills, so only onAdFailedToLoad is ever called, by zzbzd.
package adapi;

public abstract class AdCallbackBase {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(Object loadAdError) {
    }
}
