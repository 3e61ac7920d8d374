// Stand-in for Google Mobile Ads' FullScreenContentCallback under its short name (play-services-ads
// is not served): a() clicked, b() dismissed, c(error) failed to show, d() impression, e() shown.
// The rewarded-ad stand-in r6.c_2 tells it of showing and dismissal; no ad ever fills.
package w5;

import adapi.FullScreenContentCallback;

public abstract class l_2 extends FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        b();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(Object adError) {
        c(adError instanceof a_2 ? (a_2) adError : new a_2(0, String.valueOf(adError), ""));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        e();
    }
}
