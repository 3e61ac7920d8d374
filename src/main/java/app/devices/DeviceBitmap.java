package app.devices;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrevia.chronos.fragments.EditorFragment;

/** Makes pictures in the form the watch shows them. */
public final class DeviceBitmap {
    private DeviceBitmap() {
    }

    /**
     * The editor's background from the chosen image: reduced to the watch's 16-bit colours
     * (RGB 565) and back to a normal bitmap for drawing.
     */
    public static BitmapResult generateEditorBitmap(Bitmap source, EditorFragment fragment, Context context) {
        Bitmap reduced = source.copy(Bitmap.Config.RGB_565, false);
        Bitmap image = (reduced != null ? reduced : source).copy(Bitmap.Config.ARGB_8888, true);
        return new BitmapResult(image);
    }
}
