package shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/**
 * A corner size in pixels, whatever the shape's bounds (Material's AbsoluteCornerSize).
 */
public final class FixedSize implements CornerSize {
    public final float size;

    public FixedSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
