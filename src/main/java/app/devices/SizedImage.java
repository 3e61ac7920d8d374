package app.devices;

import p1.Dimension;

/**
 * Pairs a Dimension with a width and height; none can change after construction.
 */
public final class SizedImage {
    public final Dimension source;
    public final int width;
    public final int height;

    public SizedImage(Dimension dimension, int width, int height) {
        this.source = dimension;
        this.width = width;
        this.height = height;
    }
}
