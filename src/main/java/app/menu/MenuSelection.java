package app.menu;

/**
 * An item of a menu that the pointer is over.
 */
public interface MenuSelection {
}
