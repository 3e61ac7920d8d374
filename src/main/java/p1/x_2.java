package p1;

import android.view.View;
import android.view.WindowInsetsController;

/** Shows and hides the system bars through the window's WindowInsetsController (API 30 and later). */
public final class x_2 {
    public final WindowInsetsController a;

    public x_2(View view) {
        this(view.getWindowInsetsController());
    }

    public x_2(WindowInsetsController controller) {
        this.a = controller;
    }

    public void show(int types) {
        if (a != null) {
            a.show(types);
        }
    }

    public void hide(int types) {
        if (a != null) {
            a.hide(types);
        }
    }
}
