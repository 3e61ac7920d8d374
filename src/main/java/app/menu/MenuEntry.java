package app.menu;

/**
 * One menu of a cascade being shown.
 */
public final class MenuEntry {
    public final MenuNode menu;

    public MenuEntry(MenuNode menu) {
        this.menu = menu;
    }
}
