package mc;

import com.google.zxing.common.BitMatrix;

/** zxing's BitMatrix under its short name: a the width, b the height, c(x, y) a set module. */
public final class b_2 {
    public final int a;
    public final int b;
    private final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.a = matrix.getWidth();
        this.b = matrix.getHeight();
    }

    public boolean c(int x, int y) {
        return this.matrix.get(x, y);
    }
}
