package app.devices;

import p1.Dimension;

/**
 * Pairs a Dimension with two numbers; none can change after construction. For an image record of a
 * face file (extract screen) source is the image's size, width its pixel format code and height
 * its offset in the file.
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
