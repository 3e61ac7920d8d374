package androidx.appcompat.widget;

/**
 * The short name for the action menu presenter: f() tells whether its overflow menu is showing.
 */
public interface o_2 {
    boolean f();
}
