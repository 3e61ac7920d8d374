// Stand-in for the intent launcher of Google Mobile Ads (play-services-ads is not served).
// No ad ever shows: N launches nothing and answers false.
package fb;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class d_2 {
    public static boolean N(Context context, AdOverlayInfoParcel.LaunchInfo info, Object launchListener,
            Object navigationListener) {
        return false;
    }
}
