package app.layout;

import android.view.View;

/**
 * What a bounds check measures against: the layout (b) whose children are checked and along
 * which axis (a: 0 horizontal, else vertical); c() the parent's end, b(child) and a(child) a
 * child's start and end.
 */
public abstract class s0_2 {

    /** The laid-out parent: its padding and its children by index (G). */
    public interface Layout {
        int getPaddingLeft();

        int getPaddingTop();

        View G(int index);
    }

    public final int a;
    public final Layout b;

    protected s0_2(int axis, Layout layout) {
        this.a = axis;
        this.b = layout;
    }

    public abstract int c();

    public abstract int b(View child);

    public abstract int a(View child);
}
