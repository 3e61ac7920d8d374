package app.listeners;

/** A screen that shows the installed apps and is refreshed when the app list has been read. */
public interface AppListener {
}
