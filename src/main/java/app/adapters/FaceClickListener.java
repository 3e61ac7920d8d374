package app.adapters;

import android.view.View;

import app.devices.ImageFrame;

import kotlin.jvm.functions.Function3;

/**
 * A move arrow of an editor row: hands the item, the direction (0 left, 1 right, 2 up, 3 down)
 * and the item's group to the editor callback.
 */
public final class FaceClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final ImageFrame item;
    public final int direction;

    public FaceClickListener(Function3 callback, ImageFrame item, int direction) {
        this.callback = callback;
        this.item = item;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        callback.invoke(item, direction, item.group);
    }
}
