package i1;

import android.graphics.drawable.DrawableWrapper;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

/**
 * The short name for AndroidX's RoundedBitmapDrawable: a bitmap drawn with rounded corners. b()
 * makes it a circle (setCircular), c(radius) rounds its corners by radius (setCornerRadius).
 */
public class h_2 extends DrawableWrapper {
    public final RoundedBitmapDrawable rounded;

    public h_2(RoundedBitmapDrawable rounded) {
        super(rounded);
        this.rounded = rounded;
    }

    public final void b() {
        rounded.setCircular(true);
    }

    public final void c(float radius) {
        rounded.setCornerRadius(radius);
    }
}
