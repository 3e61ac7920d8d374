package p1;

import android.view.View;

/** Before API 30: the system bars are shown and hidden through the view's system UI flags. */
public final class w_2 {
    public final View a;

    public w_2(View view) {
        this.a = view;
    }

    @SuppressWarnings("deprecation")
    public void hide(int flags) {
        a.setSystemUiVisibility(a.getSystemUiVisibility() | flags);
    }

    @SuppressWarnings("deprecation")
    public void show(int flags) {
        a.setSystemUiVisibility(a.getSystemUiVisibility() & ~flags);
    }
}
