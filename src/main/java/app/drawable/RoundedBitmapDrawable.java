package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The editor's preview of the composed watch face: the bitmap shown at the resources' density,
 * filtered when scaled.
 */
public final class RoundedBitmapDrawable extends BitmapDrawable {
    public RoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        setFilterBitmap(true);
    }
}
