package r9;

import android.graphics.Bitmap;

/**
 * Short names of helpers: the centre square of a face picture, and a new coroutine's context.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * The bitmap cut to the square in its centre and scaled to size × size (the square as it is
     * when size is not positive): the picture a round watch face shows.
     */
    public static Bitmap s(Bitmap bitmap, int size) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        if (size <= 0 || size == side) {
            return square;
        }
        return Bitmap.createScaledBitmap(square, size, size, true);
    }

    /** The context of a new coroutine: context added to the scope's context (newCoroutineContext). */
    public static kotlin.coroutines.CoroutineContext t(kotlin.coroutines.CoroutineContext scopeContext, kotlin.coroutines.CoroutineContext context, boolean isNewCoroutine) {
        return scopeContext.plus(context);
    }
}
