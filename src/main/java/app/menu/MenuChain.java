package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascade of menus shown one from another: the menus showing, in order, and the handler that
 * runs the delayed opening of submenus.
 */
public final class MenuChain {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuEntry> showingMenus = new ArrayList<>();
}
