package ld;

import android.graphics.Bitmap;

/**
 * The target of an image load by w_2: a() before the load starts, b() with the loaded bitmap,
 * c() with the error when the load failed.
 */
public interface f0_2 {
    void a();

    void b(Bitmap image);

    void c(Exception exception);
}
