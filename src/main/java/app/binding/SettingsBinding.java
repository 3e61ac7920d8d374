/*
 * Holds the thirty-three views of a settings screen, fifteen of them LabeledSwitch toggles, each
 * stored unchanged in a final field by the one constructor; no listener, state or default is
 * applied here.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.angads25.toggle.widget.LabeledSwitch;

public final class SettingsBinding {
    /**
     * root is the only FrameLayout and accountPanel the only ConstraintLayout, so their types
     * alone keep them in place.
     */
    public final FrameLayout root;
    public final TextView titleText;
    /**
     * Nine LinearLayout panels and seven TextView labels can each be swapped with another of their
     * own type without a compile error.
     */
    public final LinearLayout groupPanel;
    /**
     * All fifteen switch parameters share one type and are interleaved with panels and labels, so
     * a swap compiles and wires a toggle to the wrong setting; match each argument by name when
     * calling.
     */
    public final LabeledSwitch alertSwitch;
    public final LabeledSwitch analyticsSwitch;
    public final ConstraintLayout accountPanel;
    public final LabeledSwitch autoSyncSwitch;
    /**
     * Labels and panels are paired only by name, such as aboutPanel with aboutText; nothing here
     * links one to the other.
     */
    public final LinearLayout aboutPanel;
    public final TextView aboutText;
    public final LabeledSwitch betaSwitch;
    public final LabeledSwitch debugSwitch;
    public final LinearLayout alertsPanel;
    public final TextView alertsText;
    public final LabeledSwitch languageSwitch;
    public final LabeledSwitch logoutSwitch;
    public final LabeledSwitch metricSwitch;
    public final LabeledSwitch pinSwitch;
    public final LinearLayout generalPanel;
    public final TextView languageText;
    public final LinearLayout notificationsPanel;
    public final LabeledSwitch supportSwitch;
    public final TextView privacyText;
    public final LinearLayout privacyPanel;
    public final TextView soundText;
    public final LinearLayout supportPanel;
    public final LabeledSwitch timeFormatSwitch;
    public final TextView unitsText;
    public final LinearLayout unitsPanel;
    public final LabeledSwitch versionSwitch;
    public final LabeledSwitch weatherSwitch;
    public final LinearLayout timePanel;
    public final LabeledSwitch widgetsSwitch;
    public final LabeledSwitch forecastSwitch;

    /**
     * Parameters, fields and assignments share one order, so adding a view means inserting it at
     * the same position in all three and in every caller.
     */
    public SettingsBinding(FrameLayout root, TextView titleText, LinearLayout groupPanel, LabeledSwitch alertSwitch,
            LabeledSwitch analyticsSwitch, ConstraintLayout accountPanel, LabeledSwitch autoSyncSwitch,
            LinearLayout aboutPanel, TextView aboutText, LabeledSwitch betaSwitch, LabeledSwitch debugSwitch,
            LinearLayout alertsPanel, TextView alertsText, LabeledSwitch languageSwitch, LabeledSwitch logoutSwitch,
            LabeledSwitch metricSwitch, LabeledSwitch pinSwitch, LinearLayout generalPanel, TextView languageText,
            LinearLayout notificationsPanel, LabeledSwitch supportSwitch, TextView privacyText,
            LinearLayout privacyPanel, TextView soundText, LinearLayout supportPanel, LabeledSwitch timeFormatSwitch,
            TextView unitsText, LinearLayout unitsPanel, LabeledSwitch versionSwitch, LabeledSwitch weatherSwitch,
            LinearLayout timePanel, LabeledSwitch widgetsSwitch, LabeledSwitch forecastSwitch) {
        // No argument is checked, so a null passed for any view leaves that field null until some
        // reader dereferences it.
        this.root = root;
        this.titleText = titleText;
        this.groupPanel = groupPanel;
        this.alertSwitch = alertSwitch;
        this.analyticsSwitch = analyticsSwitch;
        this.accountPanel = accountPanel;
        this.autoSyncSwitch = autoSyncSwitch;
        this.aboutPanel = aboutPanel;
        this.aboutText = aboutText;
        this.betaSwitch = betaSwitch;
        this.debugSwitch = debugSwitch;
        this.alertsPanel = alertsPanel;
        this.alertsText = alertsText;
        this.languageSwitch = languageSwitch;
        this.logoutSwitch = logoutSwitch;
        this.metricSwitch = metricSwitch;
        this.pinSwitch = pinSwitch;
        this.generalPanel = generalPanel;
        this.languageText = languageText;
        this.notificationsPanel = notificationsPanel;
        this.supportSwitch = supportSwitch;
        this.privacyText = privacyText;
        this.privacyPanel = privacyPanel;
        this.soundText = soundText;
        this.supportPanel = supportPanel;
        this.timeFormatSwitch = timeFormatSwitch;
        this.unitsText = unitsText;
        this.unitsPanel = unitsPanel;
        this.versionSwitch = versionSwitch;
        this.weatherSwitch = weatherSwitch;
        this.timePanel = timePanel;
        this.widgetsSwitch = widgetsSwitch;
        this.forecastSwitch = forecastSwitch;
    }
}
