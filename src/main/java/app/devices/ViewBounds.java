/*
 * Holds four mutable int edges of a rectangle. The constructors build it as all zeros, from
 * explicit values, from a kind code, or as a copy of another instance. captureBounds overwrites
 * the edges with a view's current layout position, which is relative to the view's parent.
 */
package app.devices;

import android.view.View;

import app.layout.DndSwitchClickListener;

public final class ViewBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewBounds() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    /**
     * The captured values are only as current as the view's last layout pass; calling this before
     * layout yields zeros.
     */
    public void captureBounds(DndSwitchClickListener switchView) {
        View view = switchView.view;
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
    }

    public ViewBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Any kind other than 1 produces all zeros.
     */
    public ViewBounds(int kind) {
        switch (kind) {
            case 1:
                this.left = 0;
                this.top = 0;
                this.right = 0;
                this.bottom = 32;
                break;
            default:
                this.left = 0;
                this.top = 0;
                this.right = 0;
                this.bottom = 0;
                break;
        }
    }

    /**
     * Copies the four ints, so later changes to either object do not affect the other.
     */
    public ViewBounds(ViewBounds other) {
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }
}
