package transition;

import android.graphics.Rect;
import android.view.View;

/** Transition helpers. */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    /** Sets bounds to the view's rectangle on screen. */
    public static void captureBounds(Rect bounds, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
