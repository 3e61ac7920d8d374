package app.menu;

import android.view.MenuItem;

/**
 * Told when an item of a menu is selected and when the menu changes mode.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuNode menu, MenuItem item);

    void onMenuModeChange(MenuNode menu);
}
