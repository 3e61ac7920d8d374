package app.watchface;

import p1.Dimension;

/**
 * A watch's screen profile (from its type, WatchUtilsKt.getDeviceProfile) or the profile that a
 * watch-face file was made for (DeviceDataParser.parseHeader): resolution, preview scale, shape
 * (0 round, 1 square, 2 rectangle, -1 unknown), whether the app supports it and whether it is a
 * colour screen. flagged is the file's flag bit.
 */
public final class ComparisonState {
    public final Dimension resolution;
    /** The same resolution, under the names the callers read. */
    public final Dimension screen;
    public final Dimension size;
    public final Dimension dimension;
    public final float scale;
    public final int shape;
    public final boolean supported;
    public final boolean color;
    public boolean flagged;
    /** The file kind: 0 a plain face, 1 an animated one. */
    public int kind;
    /** The square screen widths the resize module converts faces between (its resize table). */
    private static final int[] RESIZE_WIDTHS = {240, 360, 412, 466};
    /** Index of this profile's size in the resize table, -1 when none. */
    public int index = -1;
    /** Index of the watch's size (UploadFragment.cropWidth) in the resize table, -1 when none. */
    public int sizeIndex = -1;
    /** Both sizes are in the resize table and differ: a face of this profile is resized for the watch. */
    public boolean needsResize;

    public ComparisonState(Dimension resolution, float scale, int shape, boolean supported, boolean color) {
        this.resolution = resolution;
        this.screen = resolution;
        this.size = resolution;
        this.dimension = resolution;
        this.scale = scale;
        this.shape = shape;
        this.supported = supported;
        this.color = color;
        for (int i = 0; i < RESIZE_WIDTHS.length; i++) {
            if (supported && resolution.getWidth() == RESIZE_WIDTHS[i] && resolution.getHeight() == RESIZE_WIDTHS[i]) {
                index = i;
            }
            if (com.cyrevia.chronos.fragments.UploadFragment.cropWidth == RESIZE_WIDTHS[i]) {
                sizeIndex = i;
            }
        }
        needsResize = index != -1 && sizeIndex != -1 && index != sizeIndex;
    }

    /** An empty profile (240 x 240, unknown shape, unsupported) until a face header is read. */
    public ComparisonState() {
        this(new Dimension(240, 240, 1), 1.0f, -1, false, false);
    }

    /** The screen size as BraceletStatus shows it; the resolution when no name was set. */
    public String sizeName;
    /** Whether the watch has a screen saver, and whether it can be switched on and off. */
    public boolean screenSaverSupported;
    public boolean screenSaverSwitchSupported;

    public String getSizeName() {
        return sizeName != null ? sizeName : String.valueOf(resolution);
    }

    /** The shape as text: Round, Square, Rectangle or Unknown. */
    public String getTypeName() {
        switch (shape) {
            case 0:
                return "Round";
            case 1:
                return "Square";
            case 2:
                return "Rectangle";
            default:
                return "Unknown";
        }
    }

    public boolean isRound() {
        return shape == 0;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isColor() {
        return color;
    }

    /** Round previews are drawn in a circle; the others with rounded corners. */
    public boolean previewType() {
        return shape == 0;
    }

    /** previewType() as the upload screen's preview code asks it: a round preview. */
    public boolean a() {
        return previewType();
    }

    /** previewType() as the style filter asks it: a round preview. */
    public boolean isEnabled() {
        return previewType();
    }

    public Boolean getValue() {
        return flagged;
    }

    public String getName() {
        if (!supported) {
            return "--";
        }
        String form = shape == 0 ? "round" : shape == 1 ? "square" : "rectangle";
        return resolution.getWidth() + "x" + resolution.getHeight() + " " + form + (color ? "" : " (mono)");
    }

    @Override
    public String toString() {
        return getName();
    }
}
