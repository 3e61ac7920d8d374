package app.ui;

import android.content.SharedPreferences;

/**
 * Stores an automatic-sync switch: kind 0 the cards screen's ("cards_sync"), kind 1 the contacts
 * screen's ("contact_sync").
 */
public final class SyncToggleListener implements ToggleCallback {
    public final SharedPreferences prefs;
    public final int kind;

    public SyncToggleListener(SharedPreferences prefs, int kind) {
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public final void onToggle(boolean isOn) {
        prefs.edit().putBoolean(kind == 0 ? "cards_sync" : "contact_sync", isOn).apply();
    }
}
