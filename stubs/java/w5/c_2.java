// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served). No ad ever fills,
// so the stand-in never calls these; subclasses override the events they log.
package w5;

public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(m_2 loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
