package transition;

import android.view.View;

/** A fragment's pending view change: the view and the state (visibility) it ends in. */
public final class PendingOperation {
    /** The view side of the fragment being changed. */
    public static final class FragmentView {
        public final View rootView;

        public FragmentView(View rootView) {
            this.rootView = rootView;
        }
    }

    public final FragmentView fragment;
    /** The state code the view ends in: 1 removed, 2 visible, 3 gone, 4 invisible (a_2.a). */
    public final int finalState;

    public PendingOperation(View rootView, int finalState) {
        this.fragment = new FragmentView(rootView);
        this.finalState = finalState;
    }
}
