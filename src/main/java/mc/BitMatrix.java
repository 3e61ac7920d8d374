package mc;

/** A width x height grid of bits, such as the dark modules of a scanned image; x is the column. */
public final class BitMatrix {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return this.bits[y * this.width + x];
    }

    public void set(int x, int y) {
        this.bits[y * this.width + x] = true;
    }

    public void clear(int x, int y) {
        this.bits[y * this.width + x] = false;
    }
}
