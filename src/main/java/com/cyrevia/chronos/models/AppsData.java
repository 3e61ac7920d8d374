package com.cyrevia.chronos.models;

import java.util.ArrayList;

/**
 * One installed app of the apps list: its name and package, the watch icon id its notifications
 * are shown with (mode), whether its notifications go to the watch (enabled), and its filter
 * words (filters; the entry "##" marks that they are sent only while the screen is unlocked).
 * The list rows are app.watchface.AppInfo, which is this with its list helpers.
 */
public class AppsData {
    public final String name;
    public final String packageName;
    public int mode;
    public boolean enabled;
    public ArrayList filters;

    public AppsData(String name, String packageName, int mode, boolean enabled, ArrayList filters) {
        this.name = name;
        this.packageName = packageName;
        this.mode = mode;
        this.enabled = enabled;
        this.filters = filters != null ? filters : new ArrayList();
    }
}
