/*
 * Layout-change listener whose behaviour is fixed by the mode passed in with its target object.
 */
package t7;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

import e8.c_2;

public final class a_2 implements View.OnLayoutChangeListener {
    public final int a;
    public final Object b;

    /**
     * The target's type must match the mode: BottomAppBar.Behavior for 0, and c_2 for any other
     * value.
     */
    public a_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.a;
        Object obj = this.b;
        switch (mode) {
            case 0:
                ((BottomAppBar.Behavior) obj).getClass();
                throw null;
            default:
                c_2 host = (c_2) obj;
                // A visibility of 0 is View.VISIBLE. When j0 is hidden or gone, or B0 is null, the
                // change is ignored.
                if (host.j0.getVisibility() == 0) {
                    r7.a_2 drawable = host.B0;
                    if (drawable != null) {
                        // On each layout change of a visible j0, B0's bounds are reset to j0's
                        // current drawing rect, and then h is called with j0 and null.
                        Rect rect = new Rect();
                        View anchor = host.j0;
                        anchor.getDrawingRect(rect);
                        drawable.setBounds(rect);
                        drawable.h(anchor, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
