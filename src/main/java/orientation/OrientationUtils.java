/*
 * Turns a display rotation code into the clockwise angle it stands for.
 */
package orientation;

/** Display rotations (Surface.ROTATION_*) as degrees. */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    /** 0, 90, 180 or 270 for ROTATION_0, _90, _180 and _270. */
    public static int toDegrees(int rotation) {
        // Each accepted code is the degrees divided by 90, so code 2 gives 180.
        switch (rotation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                // Any code outside 0 to 3, negative ones included, is rejected instead of wrapped
                // around.
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }
}
