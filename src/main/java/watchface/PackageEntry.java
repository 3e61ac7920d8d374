package watchface;

import app.watchface.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * An app whose notifications go to the watch: its icon id, package name and extra entries.
 * build() gives the string stored in the "PREFS_KEY_ALLOWED_PACKAGES" set.
 */
public final class PackageEntry {
    public final int appId;
    public final String packageName;
    public final List<String> entries;

    public PackageEntry(int appId, String packageName, ArrayList entries) {
        this.appId = appId;
        this.packageName = packageName;
        this.entries = entries;
    }

    /** "0xid|package", with any extra entries after slashes (as AppEntry stores an app). */
    public String build() {
        return new AppEntry(appId, packageName, entries).getPackageName();
    }
}
