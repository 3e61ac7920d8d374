// Stand-in for the ad overlay description of Google Mobile Ads (play-services-ads is not served).
// No ad ever fills, so no overlay is ever made by the stand-in; the fields keep the app's reads
// compiling: a the launch intent info, b the click listener, c the overlay listener, d the ad's
// host (zzi() its activity), Y the launch listener, d0 the overlay kind (4: launch an intent),
// f0 the client version info, n0 the show listener.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzdgn;

public final class AdOverlayInfoParcel implements Parcelable {
    public LaunchInfo a;
    public ClickListener b;
    public Object c;
    public AdHost d;
    public Object Y;
    public int d0;
    public VersionInfo f0;
    public zzdgn n0;

    /** The intent an ad launches: Z whether its activity may start it, Y the navigation listener. */
    public static final class LaunchInfo {
        public boolean Z;
        public Object Y;
    }

    /** Told when the ad is clicked. */
    public interface ClickListener {
        void onAdClicked();
    }

    /** The ad's host view; zzi() the activity it is shown in (none in the stand-in). */
    public static final class AdHost {
        public Activity zzi() {
            return null;
        }
    }

    /** The client library's version info; d whether the client jar is used. */
    public static final class VersionInfo {
        public boolean d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
