package app.watchface;

import java.util.ArrayList;

/**
 * One row of the apps list: an installed app, whether its notifications go to the watch
 * (enabled), the watch icon id it is shown with (iconType), and its filter words (exclude).
 * The entry "##" in exclude marks that notifications are sent only while the screen is unlocked.
 */
public final class AppInfo {
    public final String name;
    public final String packageName;
    public int iconType;
    public boolean enabled;
    public ArrayList exclude;
    public int uid;

    public AppInfo(String name, String packageName, int iconType, boolean enabled, ArrayList exclude) {
        this.name = name;
        this.packageName = packageName;
        this.iconType = iconType;
        this.enabled = enabled;
        this.exclude = exclude != null ? exclude : new ArrayList();
    }

    public int getIconId() {
        return iconType;
    }

    /** True when the app has at least one filter word ("##" is a flag, not a word). */
    public boolean hasIcon() {
        for (Object word : exclude) {
            if (!"##".equals(word)) {
                return true;
            }
        }
        return false;
    }
}
