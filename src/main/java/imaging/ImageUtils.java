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
