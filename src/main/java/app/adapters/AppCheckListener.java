/*
 * Reacts to an app row's checkbox by storing the new checked state on the app, showing or hiding
 * that row's spinner, and reporting the change through a four-argument callback.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.watchface.AppInfo;

import kotlin.jvm.functions.Function4;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppInfo app;
    public final AppHolder holder;
    public final Function4 listener;
    public final int position;

    public AppCheckListener(AppInfo app, AppHolder holder, Function4 listener, int position) {
        this.app = app;
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean state) {
        app.enabled = state;
        // Android visibility 0 is VISIBLE and 8 is GONE, so an unchecked app's spinner also gives
        // up its layout space.
        int visibility = state ? 0 : 8;
        holder.appSpinner.setVisibility(visibility);
        listener.invoke(app, 1, position, state);
    }
}
