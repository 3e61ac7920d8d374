// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served).
// No full-screen ad is ever shown, so the stand-in never calls these.
package adapi;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(Object adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
