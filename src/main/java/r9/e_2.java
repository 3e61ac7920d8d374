package r9;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Short names of Kotlin runtime helpers: the null checks of kotlin.jvm.internal.Intrinsics and the
 * stream helpers of kotlin.io.
 */
public final class e_2 {

    private e_2() {
    }

    /** checkNotNullParameter */
    public static void k(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void j(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void h(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** checkNotNull with a message */
    public static void l(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    /** throwUninitializedPropertyAccessException */
    public static void J(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual */
    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * The bitmap cut to the square in its centre and scaled to size × size (the square as it is
     * when size is not positive): the picture a round watch face shows.
     */
    public static Bitmap s(Bitmap bitmap, int size) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        if (size <= 0 || size == side) {
            return square;
        }
        return Bitmap.createScaledBitmap(square, size, size, true);
    }

    /** InputStream.readBytes() */
    public static byte[] z(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
        o(input, buffer);
        return buffer.toByteArray();
    }

    /** InputStream.copyTo(out) */
    public static long o(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    /** The context of a new coroutine: context added to the scope's context (newCoroutineContext). */
    public static kotlin.coroutines.CoroutineContext t(kotlin.coroutines.CoroutineContext scopeContext, kotlin.coroutines.CoroutineContext context, boolean isNewCoroutine) {
        return scopeContext.plus(context);
    }
}
