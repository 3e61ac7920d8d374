package app.adapters;

import android.view.View;
import android.widget.AdapterView;

import app.watchface.AppInfo;
import app.watchface.WatchFaceInfo;

import com.cyrevia.chronos.fragments.IconsFragment;

import kotlin.jvm.functions.Function4;

/**
 * The icon spinner of an apps-list row. The first selection the spinner reports after a bind
 * (the preselection) is only consumed; a later choice stores the chosen icon id in the app and
 * reports it to the listener as action 2.
 */
public final class BluetoothEventListener implements AdapterView.OnItemSelectedListener {
    public final AppInfo app;
    public final be.l_2 updating;
    public final AppHolder holder;
    public final Function4 listener;

    public BluetoothEventListener(AppInfo app, be.l_2 updating, AppHolder holder, Function4 listener) {
        this.app = app;
        this.updating = updating;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (updating.a) {
            updating.a = false;
            return;
        }
        int iconId = ((WatchFaceInfo) IconsFragment.enabledIcons.get(position)).id;
        app.mode = iconId;
        listener.invoke(app, 2, iconId, app.enabled);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
