package app.listeners;

/**
 * A toolbar menu provider: manager prepares the menu before it is shown.
 */
public final class ToolbarListener {
    public final Manager manager;

    public ToolbarListener(Manager manager) {
        this.manager = manager;
    }

    /** Prepares a menu (adds, removes or updates its items). */
    public interface Manager {
        void prepareMenu();
    }
}
