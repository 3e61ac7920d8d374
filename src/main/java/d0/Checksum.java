package d0;

import android.os.Looper;
import android.view.View;

import java.util.Objects;
import java.util.zip.CRC32;

/**
 * View lookups used by the hand-written bindings, small checks, and a running checksum over bytes.
 */
public final class Checksum {

    /** Running CRC-32 of the bytes given to update. */
    public long value;

    private final CRC32 crc = new CRC32();

    public final void update(byte[] bytes) {
        crc.update(bytes);
        value = crc.getValue();
    }

    /** The low 16 bits of the checksum, low byte first (the upload block header sends [1], [0]). */
    public final byte[] finish() {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /** Finds a view by id among the children of the given root; null when absent. */
    public static View findChildViewById(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }

    public static View findViewById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findViewOrNull(View root, int id) {
        return findChildViewById(root, id);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Sum of the bytes, as one byte. */
    public static byte computeChecksum(byte[] payload) {
        int sum = 0;
        for (byte b : payload) {
            sum += b & 255;
        }
        return (byte) sum;
    }
}
