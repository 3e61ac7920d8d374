package androidx.appcompat.widget;

import android.view.MenuItem;

import app.menu.MenuNode;
import app.menu.MenuSelection;

/**
 * The short name for a menu's item hover listener: j when the pointer enters an item, I when it
 * leaves one.
 */
public interface p1_2 {
    void j(MenuNode menu, MenuSelection item);

    void I(MenuNode menu, MenuItem item);
}
