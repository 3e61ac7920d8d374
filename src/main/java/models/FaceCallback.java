package models;

import android.graphics.Bitmap;

/** Receives a rendered watch face image and the face's info. */
public interface FaceCallback {
    void onResult(Bitmap bitmap, Object info);
}
