package app.watchface;

import java.util.ArrayList;
import java.util.List;

/**
 * An app whose notifications go to the watch, as stored in the "PREFS_KEY_ALLOWED_PACKAGES" set:
 * the icon the watch shows for it (0 when none was chosen), its package name and the extra values
 * (the notification filters).
 */
public final class AppEntry {
    public int icon;
    public final String packageName;
    public ArrayList values;

    public AppEntry(int icon, String packageName, List values) {
        this.icon = icon;
        this.packageName = packageName;
        this.values = values instanceof ArrayList ? (ArrayList) values : new ArrayList(values);
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return "AppEntry(icon=" + icon + ", packageName=" + packageName + ", values=" + values + ")";
    }
}
