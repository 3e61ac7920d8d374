package p1;

/** A width and height in pixels, with the kind of screen they belong to (1 = watch face). */
public final class Dimension {
    public final int width;
    public final int height;
    public final int kind;

    public Dimension(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    /** The pixel count, width times height. */
    public int getSize() {
        return width * height;
    }

    public boolean isSquare() {
        return width == height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The first value read as an hour of the day (when the pair is a time, TimeOfDay). */
    public int getHour() {
        return width;
    }

    /** The second value read as a minute (when the pair is a time, TimeOfDay). */
    public int getMinute() {
        return height;
    }

    /** The first value read as a number of blocks (a Data Matrix block group, EcBlocks). */
    public int getCount() {
        return width;
    }

    /** The second value read as the data codewords of each block (EcBlocks). */
    public int getDataCodewords() {
        return height;
    }

    /** The width, as the editor reads it. */
    public int width() {
        return width;
    }

    /** The height, as the editor reads it. */
    public int height() {
        return height;
    }

    /** The width. */
    public int c() {
        return width;
    }

    /** The height. */
    public int d() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dimension && ((Dimension) other).width == width
                && ((Dimension) other).height == height && ((Dimension) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return (width * 31 + height) * 31 + kind;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
