package events;

import java.util.ArrayList;

import app.listeners.AppListener;
import app.listeners.AppListenerRegistry;

/** The app-list screens to refresh when the installed apps have been read (AppListenerRegistry's list). */
public final class AppListeners {

    public static final ArrayList<AppListener> listeners = AppListenerRegistry.listeners;

    private AppListeners() {
    }
}
