package r7;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A badge drawn over a view (the anchor): a small filled circle at the anchor's top end corner.
 * h() places it again after the anchor has been laid out.
 */
public class a_2 extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect anchorBounds = new Rect();
    public float radius = 8f;

    public a_2(int color) {
        paint.setColor(color);
    }

    /** Takes the anchor's current drawing rect as the frame the badge sits in. */
    public final void h(View anchor, FrameLayout customParent) {
        anchor.getDrawingRect(anchorBounds);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = anchorBounds.isEmpty() ? getBounds() : anchorBounds;
        canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
