package app.devices;

import android.graphics.Bitmap;

/** A picture made for the watch face editor. */
public final class BitmapResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
