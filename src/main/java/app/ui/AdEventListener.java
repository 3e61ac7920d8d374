/*
 * Implements the six ad callbacks of w5.c_2 (click, close, load failure, impression, load and
 * open), and each one calls n6.o_2.r with a new empty argument array, so no event detail, not even
 * the failure's error object, reaches that call.
 */
package app.ui;

/** Logs ad lifecycle events. */
public final class AdEventListener extends w5.c_2 {
    @Override
    public void onAdClicked() {
        Object[] args = new Object[0];
        n6.o_2.r(args);
    }

    @Override
    public void onAdClosed() {
        Object[] args = new Object[0];
        n6.o_2.r(args);
    }

    @Override
    public void onAdFailedToLoad(w5.m_2 adError) {
        adError.toString();
        Object[] args = new Object[0];
        n6.o_2.r(args);
    }

    @Override
    public void onAdImpression() {
        Object[] args = new Object[0];
        n6.o_2.r(args);
    }

    @Override
    public void onAdLoaded() {
        Object[] args = new Object[0];
        n6.o_2.r(args);
    }

    @Override
    public void onAdOpened() {
        Object[] args = new Object[0];
        n6.o_2.r(args);
    }
}
