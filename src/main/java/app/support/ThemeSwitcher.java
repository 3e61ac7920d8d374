package app.support;

import androidx.appcompat.app.AppCompatDelegate;

/** Sets the app's night mode (AppCompatDelegate: 1 light, 2 dark, -1 follow the system). */
public final class ThemeSwitcher {
    private ThemeSwitcher() {
    }

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
