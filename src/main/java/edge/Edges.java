package edge;

import com.google.android.material.shape.EdgeTreatment;

/**
 * How an edge of a shape is drawn: Material's EdgeTreatment, a straight line by default.
 */
public class Edges extends EdgeTreatment {
    public static Edges createDefault() {
        return new Edges();
    }
}
