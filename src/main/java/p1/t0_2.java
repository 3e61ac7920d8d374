package p1;

import java.util.WeakHashMap;

/** Per-view extra state kept while the view lives (ViewCompat's weak view map). */
public final class t0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private t0_2() {
    }
}
