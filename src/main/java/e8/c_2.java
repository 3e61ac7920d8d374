package e8;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import r7.a_2;

/** A navigation item view: its icon (j0) may carry a badge (B0) that follows the icon's layout. */
public class c_2 extends FrameLayout {

    public View j0;
    public a_2 B0;

    public c_2(Context context) {
        super(context);
        this.j0 = new View(context);
        addView(this.j0);
    }
}
