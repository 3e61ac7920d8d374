package v1;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list view while a finger is held near its edge: a the ramp, c the view touched,
 * j0 the list; h0 while running, f0 on the first frame, g0 until the touch is cancelled.
 */
public class g_2 {
    public final a_2 a = new a_2();
    public final View c;
    public final ListView j0;
    public boolean h0;
    public boolean f0;
    public boolean g0;

    public g_2(ListView list) {
        this.c = list;
        this.j0 = list;
    }

    /** Whether the list can still scroll in the current direction. */
    public boolean f() {
        return j0.canScrollList(a.d >= 0 ? 1 : -1);
    }
}
