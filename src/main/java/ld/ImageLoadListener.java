package ld;

import android.graphics.Bitmap;

/**
 * A target of an image load that names its steps: onStart before the load, onLoaded with the
 * bitmap, onFailed with the error.
 */
public interface ImageLoadListener {
    void onStart();

    void onLoaded(Bitmap bitmap);

    void onFailed(Exception exception);
}
