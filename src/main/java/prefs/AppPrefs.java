package prefs;

import android.content.SharedPreferences;

import common.AppPreferences;

/** The app's default shared preferences, as the Kotlin extract code reaches them. */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static SharedPreferences get() {
        return AppPreferences.getPreferences();
    }
}
