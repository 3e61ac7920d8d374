package extract;

import android.graphics.Bitmap;

/** Told when an extraction has finished: the extracted image (if any) and the face file's name. */
public interface ExtractListener {
    void onExtracted(Bitmap bitmap, String name);
}
