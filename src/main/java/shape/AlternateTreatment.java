package shape;

import com.google.android.material.shape.ShapePath;

import corner.CornerTreatment;

/**
 * The cut corner: a straight line across the corner, as Material's CutCornerTreatment draws it.
 */
public class AlternateTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        shapePath.reset(0, size * interpolation, 180, 180 - angle);
        shapePath.lineTo(
                (float) (Math.sin(Math.toRadians(angle)) * size * interpolation),
                (float) (Math.sin(Math.toRadians(90 - angle)) * size * interpolation));
    }
}
