package app.view;

import java.util.WeakHashMap;

/** Views the insets handling keeps track of, without keeping them alive. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
