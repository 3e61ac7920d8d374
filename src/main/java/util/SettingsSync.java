package util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import settings.TimedSetting;

/**
 * Keeps the settings that come from the server in the app's preferences: send() stores a timed
 * setting under its index (enabled, duration and when it was saved).
 */
public final class SettingsSync {

    private SettingsSync() {
    }

    public static void send(Context context, int index, TimedSetting setting, boolean stampNow) {
        if (stampNow) {
            setting.savedAt = System.currentTimeMillis();
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("timed_setting_" + index + "_enabled", setting.enabled);
        editor.putLong("timed_setting_" + index + "_duration", setting.duration);
        editor.putLong("timed_setting_" + index + "_saved", setting.savedAt);
        editor.apply();
    }

    public static TimedSetting read(Context context, int index) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        TimedSetting setting = new TimedSetting();
        setting.enabled = prefs.getBoolean("timed_setting_" + index + "_enabled", false);
        setting.duration = prefs.getLong("timed_setting_" + index + "_duration", 0L);
        setting.savedAt = prefs.getLong("timed_setting_" + index + "_saved", 0L);
        return setting;
    }
}
