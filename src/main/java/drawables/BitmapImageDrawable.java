package drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap shown at the resources' density, as the editor rows show each item's image.
 */
public final class BitmapImageDrawable extends BitmapDrawable {
    public BitmapImageDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
