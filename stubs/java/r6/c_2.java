// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads is not served). No ad ever fills:
// load() reports "no fill" to its callback, so the app never holds one. A test may make one
// itself; show() then only tells the content callback it was shown and dismissed, and grants no
// reward (only ads.TestRewards.grantRewardForTest, called by a test, does).
package r6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.zzbzd;

import adapi.AdCallbackBase;
import adapi.FullScreenContentCallback;

public class c_2 {
    private Object contentCallback;

    public static void load(Context context, String adUnitId, Object request, AdCallbackBase callback) {
        new zzbzd(context, adUnitId).zza(request, callback);
    }

    /** The callback is told of showing and dismissal when it is a FullScreenContentCallback. */
    public void setFullScreenContentCallback(Object callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity, Object rewardListener) {
        if (contentCallback instanceof FullScreenContentCallback) {
            ((FullScreenContentCallback) contentCallback).onAdShowedFullScreenContent();
            ((FullScreenContentCallback) contentCallback).onAdDismissedFullScreenContent();
        }
    }
}
