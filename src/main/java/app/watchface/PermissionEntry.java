package app.watchface;

/**
 * One line of the permission list: the permission's title and why it is asked.
 */
public class PermissionEntry {
    public final String title;
    public final String desc;

    public PermissionEntry(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
