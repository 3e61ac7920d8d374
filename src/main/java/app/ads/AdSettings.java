package app.ads;

import com.google.android.gms.internal.ads.zzbdq;

/**
 * The ad SDK's settings (stand-in, since the ads SDK is not served): flags.zza(flag) answers
 * the flag's default value, and a flag with no key or no default is off.
 */
public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final Flags flags = new Flags();

    private AdSettings() {
    }

    public static final class Flags {
        public Object zza(zzbdq flag) {
            return flag != null && flag.defaultValue != null ? flag.defaultValue : Boolean.FALSE;
        }
    }
}
