package e6;

import com.google.android.gms.internal.ads.zzbnd;

/** An app-open ad request of the ads stand-in: a is its listener. */
public class u2_2 {
    public zzbnd a;
}
