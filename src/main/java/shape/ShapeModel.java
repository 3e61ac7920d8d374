package shape;

import app.binding.CrashSessionBuilder;
import corner.CornerTreatment;
import edge.Edges;

/**
 * A shape's four corner treatments, four corner sizes and four edges, taken from a
 * CrashSessionBuilder's slots: corners from the first four, sizes from the next four and edges
 * from the last four.
 */
public final class ShapeModel {
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final FixedSize topLeftSize;
    public final FixedSize topRightSize;
    public final FixedSize bottomRightSize;
    public final FixedSize bottomLeftSize;
    public final Edges topEdge;
    public final Edges rightEdge;
    public final Edges bottomEdge;
    public final Edges leftEdge;

    public ShapeModel(CrashSessionBuilder builder) {
        this.topLeftCorner = (CornerTreatment) builder.generator;
        this.topRightCorner = (CornerTreatment) builder.identifier;
        this.bottomRightCorner = (CornerTreatment) builder.sessionId;
        this.bottomLeftCorner = (CornerTreatment) builder.startedAt;
        this.topLeftSize = (FixedSize) builder.endedAt;
        this.topRightSize = (FixedSize) builder.crashed;
        this.bottomRightSize = (FixedSize) builder.app;
        this.bottomLeftSize = (FixedSize) builder.positionMarker;
        this.topEdge = (Edges) builder.systemInfo;
        this.rightEdge = (Edges) builder.deviceInfo;
        this.bottomEdge = (Edges) builder.layoutParams;
        this.leftEdge = (Edges) builder.generatorType;
    }
}
