package app.adapters;

import android.view.View;

import app.devices.ImageFrame;

import kotlin.jvm.functions.Function3;

/**
 * A long press on an editor row: hands the item, action 4 (open the item's actions dialog) and
 * the item's group to the editor callback.
 */
public final class FaceLongClickListener implements View.OnLongClickListener {
    public final ImageFrame item;
    public final Function3 callback;

    public FaceLongClickListener(ImageFrame item, Function3 callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        callback.invoke(item, 4, item.group);
        return true;
    }
}
