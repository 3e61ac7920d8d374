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

    /**
     * The entry as stored in the set and read back by WatchUtilsKt.parseScheduleEntries:
     * "0x<icon in hex>|package/filter/filter", e.g. "0xa|com.whatsapp/##".
     */
    public String getPackageName() {
        StringBuilder out = new StringBuilder("0x").append(Integer.toHexString(icon)).append('|').append(packageName);
        for (Object value : values) {
            out.append('/').append(value);
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return "AppEntry(icon=" + icon + ", packageName=" + packageName + ", values=" + values + ")";
    }
}
