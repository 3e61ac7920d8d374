package d0;

import android.view.View;
import android.view.ViewGroup;

/** androidx.viewbinding's ViewBindings under its short name: C = findChildViewById. */
public final class f_2 {

    private f_2() {
    }

    /** The view with the id among the children of rootView (searched through each child), or null. */
    public static View C(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
