package views;

import android.view.View;

/** Reads a view's shared-element transition name. */
public final class ViewTransitions {

    private ViewTransitions() {
    }

    public static String transitionNameOf(View view) {
        return view.getTransitionName();
    }
}
