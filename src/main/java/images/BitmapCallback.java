package images;

import android.graphics.Bitmap;

import models.FaceCallback;

/**
 * Receives a watch face's loaded preview (null when loading failed) with the face's name. It is
 * also a FaceCallback, so the face-render task can deliver to it.
 */
public interface BitmapCallback extends FaceCallback {
    void onLoaded(Bitmap bitmap, String name);
}
