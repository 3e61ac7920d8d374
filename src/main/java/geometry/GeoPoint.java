package geometry;

/** A point given by two coordinates. */
public final class GeoPoint {
    public final float x;
    public final float y;

    public GeoPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
