package app.devices;

import android.graphics.Bitmap;

/** A converted watch-face image: the bitmap showing the emitted colours and the bytes for the watch. */
public final class ImageResult {
    public Bitmap bitmap;
    public byte[] data;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.data = new byte[0];
    }
}
