/*
 * Serves two purposes. Method a shortens stack-trace arrays according to mode. createQrBitmap
 * draws the matrix returned for a string with format QR_CODE as white points on a transparent
 * bitmap, cropping padding cells from every side. The no-argument constructor sets mode 0 and
 * padding 5, the one-int constructor sets mode 1, and the two-int constructor sets both
 * explicitly. padding is also the frame limit for a, and n returns it.
 */
package app.devices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import fc.q_2;
import tb.n_2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeRenderer implements g7.b_2, ea.a_2 {
    public final int mode;
    /**
     * Used as a frame or repetition limit in a, and as the crop margin in createQrBitmap.
     */
    public final int padding;

    public QrCodeRenderer() {
        this.mode = 0;
        this.padding = 5;
    }

    @Override
    public final StackTraceElement[] a(StackTraceElement[] elements) {
        StackTraceElement[] result = elements;
        int mode = this.mode;
        int limit = this.padding;
        switch (mode) {
            case 2:
                // keep the first and last frames up to the limit
                if (elements.length > limit) {
                    // With a limit of 5 and 12 frames, tail is 2 and head is 3. The result holds
                    // frames 0 to 2 followed by frames 10 and 11.
                    int tail = limit / 2;
                    int head = limit - tail;
                    StackTraceElement[] trimmed = new StackTraceElement[limit];
                    System.arraycopy(elements, 0, trimmed, 0, head);
                    System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
                    result = trimmed;
                }
                return result;
            default:
                // collapse repeated runs of frames beyond the allowed number of repetitions
                HashMap hashMap = new HashMap();
                StackTraceElement[] kept = new StackTraceElement[elements.length];
                int count = 0;
                int repetitions = 1;
                int last;
                // Trace with limit 2 on A B A B A B C. A and B are kept. At index 2 the run A B
                // repeats and is kept once, since the repetition count rises to 2. At index 4 the
                // run repeats again and is skipped. C resets the count to 1. The result is A B A B
                // C.
                for (int index = 0; index < elements.length; index = last + 1) {
                    StackTraceElement element = elements[index];
                    Integer previous = (Integer) hashMap.get(element);
                    boolean repeated = false;
                    if (previous != null) {
                        int previousIndex = previous.intValue();
                        int runLength = index - previousIndex;
                        // A run can only repeat if the remaining frames are enough to hold a full
                        // copy of it.
                        if (index + runLength <= elements.length) {
                            repeated = true;
                            for (int offset = 0; offset < runLength; offset++) {
                                if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (repeated) {
                        int runLength = index - previous.intValue();
                        if (repetitions < limit) {
                            System.arraycopy(elements, index, kept, count, runLength);
                            count += runLength;
                            repetitions++;
                        }
                        // The loop jumps past the whole run, whether it was copied or dropped, so
                        // the frames inside it are not revisited one by one.
                        last = (index + runLength) - 1;
                    } else {
                        kept[count] = elements[index];
                        count++;
                        last = index;
                        repetitions = 1;
                    }
                    hashMap.put(element, Integer.valueOf(index));
                }
                StackTraceElement[] collapsed = new StackTraceElement[count];
                System.arraycopy(kept, 0, collapsed, 0, count);
                // The original array is returned when nothing was removed.
                if (count < elements.length) {
                    result = collapsed;
                }
                return result;
        }
    }

    public final Bitmap createQrBitmap(String content) {
        try {
            fc.a_2 format = fc.a_2.QR_CODE;
            mc.b_2 matrix;
            try {
                // Exceptions of type q_2 pass through unchanged, and any other exception is
                // wrapped in a q_2.
                matrix = new n_2(7).c(content, format);
            } catch (q_2 e) {
                throw e;
            } catch (Exception e2) {
                throw new q_2(e2);
            }
            Intrinsics.checkNotNullParameter(matrix, "matrix");
            int padding = this.padding;
            int margin = padding * 2;
            // Cropping removes padding from both sides. For example, matrix.a of 33 with padding 5
            // gives a 23-pixel width. A padding too large makes the width zero or negative, and
            // createBitmap then throws.
            int width = matrix.a - margin;
            int height = matrix.b - margin;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            // The colour -1 is opaque white. Pixels where matrix.c is false are never drawn, so
            // they stay transparent.
            paint.setColor(-1);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Shifts by padding so that bitmap pixel (0, 0) reads matrix cell (padding,
                    // padding).
                    if (matrix.c(x + padding, y + padding)) {
                        canvas.drawPoint((float) x, (float) y, paint);
                    }
                }
            }
            return createBitmap;
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, including checked exceptions, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int x(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public final int n(Context context, String str) {
        return this.padding;
    }

    public QrCodeRenderer(int padding) {
        this.mode = 1;
        this.padding = padding;
    }

    public QrCodeRenderer(int padding, int mode) {
        this.mode = mode;
        this.padding = padding;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
