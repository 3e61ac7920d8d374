package corner;

/**
 * How a corner of a shape is drawn: Material's CornerTreatment (a square corner unless a subclass
 * draws another path).
 */
public class CornerTreatment extends com.google.android.material.shape.CornerTreatment {
}
