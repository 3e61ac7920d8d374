package androidx.appcompat.widget;

/**
 * Marks a callback of the app bar's menus (the short name the code uses for it).
 */
public interface o2_2 {
}
