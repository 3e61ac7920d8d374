package app.watchface;

import com.cyrevia.chronos.models.AppsData;

import java.util.ArrayList;

/**
 * One row of the apps list (see AppsData for the fields): the icon id it shows (mode), and whether
 * it has filter words.
 */
public final class AppInfo extends AppsData {
    public int uid;

    public AppInfo(String name, String packageName, int mode, boolean enabled, ArrayList filters) {
        super(name, packageName, mode, enabled, filters);
    }

    public int getIconId() {
        return mode;
    }

    /** True when the app has at least one filter word ("##" is a flag, not a word). */
    public boolean hasIcon() {
        for (Object word : filters) {
            if (!"##".equals(word)) {
                return true;
            }
        }
        return false;
    }
}
