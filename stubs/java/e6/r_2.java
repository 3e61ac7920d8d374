// Stand-in for the client-side flag registry of Google Mobile Ads (play-services-ads is not
// served): every flag reads as its default, and an unset flag as false.
package e6;

import com.google.android.gms.internal.ads.zzbdq;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    private r_2() {
    }

    public static final class Flags {
        public Object zza(zzbdq flag) {
            return flag == null ? Boolean.FALSE : flag.defaultValue;
        }
    }
}
