/*
 * Groups the settings screen's views in final fields, each set once by the constructor from the
 * argument of the same name, so code holding a binding reaches every view directly; getRoot
 * returns the outer FrameLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

/** Views of fragment_settings that SettingsFragment keeps, in the order it passes them. */
public final class SettingsBinding {
    public final FrameLayout root;
    public final LinearLayout appLanguage;
    public final TextView appLanguageText;
    /**
     * Both notification choices are ThemedToggleButtonGroup, while the theme choice is a
     * ToggleSwitch, so their listeners differ.
     */
    public final ThemedToggleButtonGroup batteryNotification;
    public final ThemedToggleButtonGroup serviceIcon;
    public final ToggleSwitch themeType;
    public final TextView versionInfo;

    public SettingsBinding(FrameLayout root, LinearLayout appLanguage, TextView appLanguageText,
            ThemedToggleButtonGroup batteryNotification, ThemedToggleButtonGroup serviceIcon,
            ToggleSwitch themeType, TextView versionInfo) {
        this.root = root;
        this.appLanguage = appLanguage;
        this.appLanguageText = appLanguageText;
        this.batteryNotification = batteryNotification;
        this.serviceIcon = serviceIcon;
        this.themeType = themeType;
        this.versionInfo = versionInfo;
    }

    /**
     * Returns the same FrameLayout that was passed as root.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
