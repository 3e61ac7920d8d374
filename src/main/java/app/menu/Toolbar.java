package app.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.o_2;

import java.util.concurrent.CopyOnWriteArrayList;

import app.listeners.ToolbarListener;

/**
 * A Toolbar that keeps its menu parts where the menu code reads them: a.p0 is the presenter of
 * its menu view (null until one is set), and C0 its menu host, whose providers (c) prepare the
 * menu before it is shown.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuViewRef a = new MenuViewRef();
    public final MenuHost C0 = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The toolbar's menu view: its presenter. */
    public static final class MenuViewRef {
        public o_2 p0;
    }

    /** The toolbar's menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<ToolbarListener> c = new CopyOnWriteArrayList<>();

        /** Whether a provider took the item selection; the providers here only prepare menus. */
        public boolean r() {
            return false;
        }
    }
}
