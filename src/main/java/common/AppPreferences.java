package common;

import android.content.SharedPreferences;

import com.cyrevia.chronos.utils.MainApplication;

/** The app's own preferences file, opened by MainApplication at start. */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return MainApplication.appPrefs;
    }
}
