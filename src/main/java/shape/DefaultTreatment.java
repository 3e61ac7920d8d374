package shape;

import com.google.android.material.shape.ShapePath;

import corner.CornerTreatment;

/**
 * The rounded corner: a quarter arc of the corner size as radius, as Material's
 * RoundedCornerTreatment draws it.
 */
public class DefaultTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        shapePath.reset(0, radius * interpolation, 180, 180 - angle);
        shapePath.addArc(0, 0, 2 * radius * interpolation, 2 * radius * interpolation, 180, angle);
    }
}
