package app.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;

/**
 * An ActionMenuView that keeps its menu callbacks where the menu code reads them: r0 is told of
 * menu mode changes, w0 of item clicks.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public MenuCallback r0;
    public r_2 w0;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
