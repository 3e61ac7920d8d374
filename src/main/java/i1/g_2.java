package i1;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * The short name for the RoundedBitmapDrawable made for a bitmap at the resources' density.
 */
public class g_2 extends h_2 {
    public g_2(Resources resources, Bitmap bitmap) {
        super(RoundedBitmapDrawableFactory.create(resources, bitmap));
    }
}
