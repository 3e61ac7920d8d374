package prefs;

/**
 * How the apps list is sorted: sortField 0 by app name, 1 by package name; sortOrder true for
 * ascending. The list has no sort menu, so these stay at their defaults.
 */
public final class SortPrefs {
    public static int sortField = 0;
    public static boolean sortOrder = true;

    private SortPrefs() {
    }
}
