package prefs;

import android.content.SharedPreferences;

import com.cyrevia.chronos.utils.MainApplication;

/** The app's default preferences (set up by MainApplication.onCreate). */
public final class PrefStore {
    private PrefStore() {
    }

    public static SharedPreferences get() {
        return MainApplication.defaultPrefs;
    }
}
