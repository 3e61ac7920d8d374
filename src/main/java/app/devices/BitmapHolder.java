/*
 * Groups a list of image frames and their view bounds with a bitmap that starts as null; only the
 * bitmap field can be reassigned.
 */
package app.devices;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class BitmapHolder {
    public final ArrayList<ImageFrame> items;
    public Bitmap image;
    public final ViewBounds bounds;

    public BitmapHolder(ArrayList items, ViewBounds viewBounds) {
        this.items = items;
        this.image = null;
        this.bounds = viewBounds;
    }
}
