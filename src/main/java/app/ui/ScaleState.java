/*
 * Holds an x and a y scale factor, both starting at 1.0, and an item list that starts empty.
 */
package app.ui;

import java.util.ArrayList;

public final class ScaleState {
    public float scaleX;
    public float scaleY;
    public final ArrayList items;

    public ScaleState() {
        ArrayList arrayList = new ArrayList();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.items = arrayList;
    }
}
