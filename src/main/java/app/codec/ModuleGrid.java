package app.codec;

/** A grid of dark (set) and light modules, width columns by height rows; isSet(x, y) reads column x of row y. */
public final class ModuleGrid {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public ModuleGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean isSet(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
