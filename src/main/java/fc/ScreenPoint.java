/*
 * An immutable x,y pair whose toString gives, for example, "(1.5,2.0)".
 */
package fc;

/** A point in image coordinates. */
public final class ScreenPoint {
    public final float x;
    public final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
