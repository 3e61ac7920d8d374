package androidx.appcompat.widget;

/** The short name for ActionMenuView's item click listener, as the menu code holds it. */
public interface r_2 extends ActionMenuView.OnMenuItemClickListener {
}
