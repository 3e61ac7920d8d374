package e7;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsUtil;

/** The app's shared preferences (the same file as PrefsUtil's). */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PrefsUtil.getPreferences(context);
    }
}
