/*
 * Builds the settings screen and shows the stored choices on it. F inflates the layout, checks one
 * view after another so a missing one is reported by name, keeps a subset in a SettingsBinding,
 * and only then applies stored state: ic_set picks one of three service icon buttons, three
 * boolean keys pick battery notification buttons, app_language picks a display name through two
 * parallel lists, and the current default night mode picks a theme toggle position. Listeners that
 * receive the same SharedPreferences are attached last, after all of that state is on screen. H
 * drops the binding, which the next F rebuilds.
 */
package com.cyrevia.chronos.fragments;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ClickAction;

import androidx.fragment.app.Fragment;
import i2.z_2;
import androidx.viewbinding.ViewBindings;

import com.cyrevia.chronos.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import databinding.SettingsBinding;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.CallbackDispatcher;
import app.ui.ThemedButtonListener;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

import prefs.PrefsUtil;

public final class SettingsFragment extends z_2 {

    /**
     * Set in F and cleared in H, so it is null between H and the next F.
     */
    public SettingsBinding binding;

    /**
     * Paired by index with LANGUAGE_NAMES: both hold 22 entries and the name at index i labels the
     * code at index i, so "de" at index 6 shows as "Deutsch"; adding a language means inserting
     * into both lists at the same position.
     */
    public static final ArrayList<String> LANGUAGE_CODES = CollectionsKt.arrayListOf(
            "en", "ru", "in", "vi", "pt", "el", "de", "es", "cs", "it", "pl", "fr",
            "zh", "sw", "hi", "ar", "ko", "ja", "uk", "tr", "fa", "dev");
    /**
     * Order must match LANGUAGE_CODES exactly; an entry added to or removed from only one list
     * shifts every later label to the wrong language.
     */
    public static final ArrayList<String> LANGUAGE_NAMES = CollectionsKt.arrayListOf(
            "English", "Русский", "Indonesia", "Tiếng Việt", "Português", "Ελληνικά",
            "Deutsch", "Español", "\u010de\u0161tina", "Italiano", "Polski", "Français", "中国人",
            "Swahili", "हिन्दी",
            "\u0627\u064e\u0644\u0652\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u064e\u0651\u0629\u064f",
            "한국인", "日本語", "українська", "Türkçe", "\u0641\u0627\u0631\u0633\u06cc", "Debug");

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // i always holds the id of the view looked up last; when any lookup returns null, the
        // nested checks fall through to the end with i still naming that view.
        int i = R.id.aboutView;
        LinearLayout aboutSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
        if (aboutSettings != null) {
            i = R.id.advancedView;
            LinearLayout advancedSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
            if (advancedSettings != null) {
                i = R.id.appLanguage;
                LinearLayout languageBtn = (LinearLayout) ViewBindings.findChildViewById(root, i);
                if (languageBtn != null) {
                    i = R.id.appLanguageText;
                    TextView languageText = (TextView) ViewBindings.findChildViewById(root, i);
                    if (languageText != null) {
                        i = R.id.batteryNotification;
                        // The battery notification group and the service icon group found below
                        // are both ThemedToggleButtonGroups; their buttons are looked up
                        // separately only to confirm they exist.
                        ThemedToggleButtonGroup batteryGroup = (ThemedToggleButtonGroup) ViewBindings.findChildViewById(root, i);
                        if (batteryGroup != null) {
                            i = R.id.cardAbout;
                            LinearLayout aboutCard = (LinearLayout) ViewBindings.findChildViewById(root, i);
                            if (aboutCard != null) {
                                i = R.id.cardAppSettings;
                                LinearLayout advancedCard = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                if (advancedCard != null) {
                                    i = R.id.eulaView;
                                    LinearLayout eulaSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                    if (eulaSettings != null) {
                                        i = R.id.faqsView;
                                        LinearLayout faqSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                        if (faqSettings != null) {
                                            i = R.id.findPhone;
                                            ThemedButton findPhoneButton = (ThemedButton) ViewBindings.findChildViewById(root, i);
                                            if (findPhoneButton != null) {
                                                i = R.id.logsView;
                                                LinearLayout logsSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                                if (logsSettings != null) {
                                                    i = R.id.plugged;
                                                    ThemedButton pluggedButton = (ThemedButton) ViewBindings.findChildViewById(root, i);
                                                    if (pluggedButton != null) {
                                                        i = R.id.policyView;
                                                        LinearLayout policySettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                                        if (policySettings != null) {
                                                            i = R.id.serviceIcon;
                                                            ThemedToggleButtonGroup iconGroup = (ThemedToggleButtonGroup) ViewBindings.findChildViewById(root, i);
                                                            if (iconGroup != null) {
                                                                i = R.id.serviceIcon1;
                                                                ThemedButton icon1Btn = (ThemedButton) ViewBindings.findChildViewById(root, i);
                                                                if (icon1Btn != null) {
                                                                    i = R.id.serviceIcon2;
                                                                    ThemedButton icon2Btn = (ThemedButton) ViewBindings.findChildViewById(root, i);
                                                                    if (icon2Btn != null) {
                                                                        i = R.id.serviceIcon3;
                                                                        ThemedButton icon3Btn = (ThemedButton) ViewBindings.findChildViewById(root, i);
                                                                        if (icon3Btn != null) {
                                                                            i = R.id.termsView;
                                                                            LinearLayout termsSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                                                            if (termsSettings != null) {
                                                                                i = R.id.themeType;
                                                                                ToggleSwitch themeToggle = (ToggleSwitch) ViewBindings.findChildViewById(root, i);
                                                                                if (themeToggle != null) {
                                                                                    i = R.id.unplugged;
                                                                                    ThemedButton unpluggedButton = (ThemedButton) ViewBindings.findChildViewById(root, i);
                                                                                    if (unpluggedButton != null) {
                                                                                        i = R.id.versionInfo;
                                                                                        TextView versionText = (TextView) ViewBindings.findChildViewById(root, i);
                                                                                        if (versionText != null) {
                                                                                            i = R.id.weatherView;
                                                                                            LinearLayout weatherSettings = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                                                                            if (weatherSettings != null) {
                                                                                                // The layout root must be a FrameLayout for this
                                                                                                // cast; only the language row and its text, the two
                                                                                                // button groups, the theme toggle and the version
                                                                                                // text go into the binding, while the other views
                                                                                                // found above serve only to confirm the layout is
                                                                                                // complete.
                                                                                                FrameLayout frameLayout = (FrameLayout) root;
                                                                                                binding = new SettingsBinding(frameLayout, languageBtn,
                                                                                                        languageText, batteryGroup, iconGroup, themeToggle,
                                                                                                        versionText);
                                                                                                Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                                                                                                SharedPreferences pref = PrefsUtil.getPreferences(X());
                                                                                                // The version label is a fixed literal, so it
                                                                                                // changes only when this line is edited.
                                                                                                binding.versionInfo.setText("v3.7.6");
                                                                                                // ic_set defaults to 1 when unset, so the first icon
                                                                                                // is chosen on a fresh install; values 1 to 3 map to
                                                                                                // serviceIcon1 to serviceIcon3, and any other stored
                                                                                                // value passes no button to w.
                                                                                                int iconType = pref.getInt("ic_set", 1);
                                                                                                if (iconType == 1) {
                                                                                                    binding.serviceIcon.w(R.id.serviceIcon1);
                                                                                                } else if (iconType == 2) {
                                                                                                    binding.serviceIcon.w(R.id.serviceIcon2);
                                                                                                } else if (iconType == 3) {
                                                                                                    binding.serviceIcon.w(R.id.serviceIcon3);
                                                                                                }
                                                                                                // The three flags are checked independently, so the
                                                                                                // battery group can receive w calls for all three
                                                                                                // buttons; a missing key counts as false and leaves
                                                                                                // its button untouched.
                                                                                                if (pref.getBoolean("plugged", false)) {
                                                                                                    binding.batteryNotification.w(R.id.plugged);
                                                                                                }
                                                                                                if (pref.getBoolean("unplugged", false)) {
                                                                                                    binding.batteryNotification.w(R.id.unplugged);
                                                                                                }
                                                                                                if (pref.getBoolean("find_phone", false)) {
                                                                                                    binding.batteryNotification.w(R.id.findPhone);
                                                                                                }
                                                                                                // String.valueOf turns a null result into the text
                                                                                                // "null", which is not in LANGUAGE_CODES, so like
                                                                                                // any unknown code it leaves the label with its
                                                                                                // layout text.
                                                                                                String languageCode = String.valueOf(pref.getString("app_language", "en"));
                                                                                                if (LANGUAGE_CODES.contains(languageCode)
                                                                                                        && binding != null && binding.appLanguageText != null) {
                                                                                                    // indexOf gives the code's position, which is then
                                                                                                    // read from LANGUAGE_NAMES; for example "ja" sits at
                                                                                                    // index 17 and shows as "日本語".
                                                                                                    binding.appLanguageText.setText(LANGUAGE_NAMES.get(LANGUAGE_CODES.indexOf(languageCode)));
                                                                                                }
                                                                                                // Maps AppCompatDelegate night modes to toggle
                                                                                                // positions: MODE_NIGHT_NO (1) goes to 0,
                                                                                                // MODE_NIGHT_YES (2) goes to 2, and anything else,
                                                                                                // such as MODE_NIGHT_FOLLOW_SYSTEM (-1), goes to the
                                                                                                // middle position 1.
                                                                                                int position = 1;
                                                                                                int nightMode = AppCompatDelegate.getDefaultNightMode();
                                                                                                if (nightMode == 1) {
                                                                                                    position = 0;
                                                                                                } else if (nightMode == 2) {
                                                                                                    position = 2;
                                                                                                }
                                                                                                binding.themeType.setCheckedPosition(position);

                                                                                                // Listeners are attached only after all stored state
                                                                                                // is shown, so the selections made above happen
                                                                                                // while no listener is set; both groups use
                                                                                                // ThemedButtonListener, constructed with 0 and 1
                                                                                                // respectively.
                                                                                                binding.serviceIcon.setOnSelectListener(new ThemedButtonListener(pref, 0));
                                                                                                binding.batteryNotification.setOnSelectListener(new ThemedButtonListener(pref, 1));
                                                                                                // The language row's handler receives this fragment
                                                                                                // as well as the preferences, unlike the other three
                                                                                                // listeners, which get only pref.
                                                                                                binding.appLanguage.setOnClickListener(new ClickAction(14, pref, this));
                                                                                                // The theme toggle's listener is attached after
                                                                                                // setCheckedPosition, so the position derived from
                                                                                                // the night mode is set before any handler exists.
                                                                                                binding.themeType.setOnChangeListener(new CallbackDispatcher(pref, 3));
                                                                                                return frameLayout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup returned null, so the exception names the exact view
        // missing from fragment_settings.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void N() {
        this.w0 = true;
    }

    @Override
    public final void H() {
        this.w0 = true;
        // Drops the view references so no views are held after this; the binding is rebuilt when F
        // runs again.
        binding = null;
    }
}
