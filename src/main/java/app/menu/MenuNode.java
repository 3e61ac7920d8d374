package app.menu;

/**
 * A menu being shown (a menu builder); menus are told apart by identity.
 */
public class MenuNode {
}
