/*
 * Reacts to a row's check box. It sets the enabled flag on the icon currently bound to the
 * AppViewHolder, but only when that icon has the same id as the one this listener was built for.
 * It then reports the icon to a Function2 listener with 1.
 */
package app.adapters;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

import app.watchface.WatchFaceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class IconCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppViewHolder holder;
    public final WatchFaceInfo icon;
    public final Function2 listener;

    public IconCheckListener(AppViewHolder holder, WatchFaceInfo icon, Function2 listener) {
        this.holder = holder;
        this.icon = icon;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        WatchFaceInfo icon = this.icon;
        Intrinsics.checkNotNullParameter(icon, "$iconsData");
        Function2 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");

        // Throws if the holder has no selectedIcon, before any other step runs.
        Intrinsics.checkNotNull(holder.selectedIcon);
        n6.o_2.r(new Object[0]);
        n6.o_2.r();

        WatchFaceInfo selectedIcon = holder.selectedIcon;
        Intrinsics.checkNotNull(selectedIcon);
        // Only the icon currently bound to the holder is updated
        if (selectedIcon.id == icon.id) {
            if (selectedIcon != null) {
                selectedIcon.enabled = isChecked;
            }
            listener.invoke(icon, 1);
            return;
        }
        n6.o_2.r();
    }
}
