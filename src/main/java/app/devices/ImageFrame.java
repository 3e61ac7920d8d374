package app.devices;

import android.graphics.Bitmap;

import geometry.Coordinates;
import p1.Dimension;

/**
 * One picture item of a watch face in the editor: its element type (kind), the group it belongs
 * to, its index in the face's item table (each index owns a 20-byte record in the saved layout),
 * its position and size, its bitmap, and whether it is shown (state).
 */
public final class ImageFrame {
    public final int kind;
    public final int group;
    public final int index;
    public final Coordinates position;
    public final Dimension size;
    public final Bitmap bitmap;
    public final State state = new State();

    public ImageFrame(int kind, int group, int index, Dimension position, Dimension size, Bitmap bitmap) {
        this.kind = kind;
        this.group = group;
        this.index = index;
        this.position = new Coordinates(position.width, position.height);
        this.size = size;
        this.bitmap = bitmap;
    }

    /** Whether the item is shown and listed; items start enabled. */
    public static final class State {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
