// Stand-in for the activity starter of Google Mobile Ads (play-services-ads is not served).
// No ad ever shows: p starts no ad activity and only logs the request.
package h6;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class r0_2 {
    public static void p(Context context, Intent intent) {
        Log.i("Ads", "No ad activity in the stand-in; not started: " + intent);
    }
}
