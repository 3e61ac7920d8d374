package geometry;

/**
 * A mutable point in editor pixels: where an item's top-left corner sits on the watch face.
 */
public final class Coordinates {
    public int x;
    public int y;

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }
}
