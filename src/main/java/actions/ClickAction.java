/*
 * Shows a single-choice dialog of language names with the stored "app_language" code (default
 * "en") preselected. Picking a row saves its code, updates the settings row's text, closes the
 * dialog and recreates the activity only if the language changed.
 */
package actions;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.SettingsFragment;

/**
 * Click handler of the settings screen; action 14 is the language row: it lists the app's
 * languages, stores the chosen code as "app_language" and recreates the activity, whose
 * attachBaseContext applies it.
 */
public final class ClickAction implements View.OnClickListener {
    public final int action;
    public final SharedPreferences prefs;
    public final SettingsFragment fragment;

    public ClickAction(int action, SharedPreferences prefs, SettingsFragment fragment) {
        this.action = action;
        this.prefs = prefs;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String current = String.valueOf(prefs.getString("app_language", "en"));
        String[] names = SettingsFragment.LANGUAGE_NAMES.toArray(new String[0]);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.language)
                .setSingleChoiceItems(names, SettingsFragment.LANGUAGE_CODES.indexOf(current), (dialog, which) -> {
                    String code = SettingsFragment.LANGUAGE_CODES.get(which);
                    prefs.edit().putString("app_language", code).apply();
                    // The label is set only while the fragment still holds its binding. The
                    // preference is saved either way.
                    if (fragment.binding != null) {
                        fragment.binding.appLanguageText.setText(names[which]);
                    }
                    dialog.dismiss();
                    // Picking the language already in use only closes the dialog, with no
                    // recreate.
                    if (!code.equals(current)) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.recreate();
                        }
                    }
                })
                .show();
    }
}
