package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;

import java.io.ByteArrayOutputStream;

/** Image helpers for the face upload and the camera preview. */
public final class ImageUtils {
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private ImageUtils() {
    }

    /**
     * The image as PNG bytes, the form the Python "resize" module reads: PNG data is returned as
     * it is, any other image Android can decode (JPEG, WebP...) is re-encoded as PNG, and data
     * that is no image is returned unchanged.
     */
    public static byte[] prepare(byte[] data) {
        if (data == null || isPng(data)) {
            return data;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** size turned by degrees: width and height swap for a quarter or three-quarter turn. */
    public static Size rotate(int degrees, Size size) {
        if (size == null) {
            return null;
        }
        int turn = ((degrees % 360) + 360) % 360;
        return turn == 90 || turn == 270 ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    /** The pixel bytes of an image of a face file, as patchBitmap builds them (null: none). */
    public static final class Patch {
        public final byte[] source;

        public Patch(byte[] source) {
            this.source = source;
        }
    }

    /**
     * The bitmap's pixels in the face file's pixel format, row by row. Format 0 (pixels stored
     * directly) is RGB565, two little-endian bytes per pixel, as WatchUtilsKt.decodeRgb565Bitmap
     * reads them; an image of any other format (palette-indexed) cannot be written back and gives
     * no bytes.
     */
    public static Patch patchBitmap(int format, Bitmap bitmap, Object worker, android.content.Context context) {
        if (format != 0) {
            return new Patch(null);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] out = new byte[width * height * 2];
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int rgb565 = ((color >> 8) & 0xf800) | ((color >> 5) & 0x07e0) | ((color >> 3) & 0x001f);
            out[i * 2] = (byte) rgb565;
            out[i * 2 + 1] = (byte) (rgb565 >> 8);
        }
        return new Patch(out);
    }

    private static boolean isPng(byte[] data) {
        if (data.length < PNG_SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (data[i] != PNG_SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }
}
