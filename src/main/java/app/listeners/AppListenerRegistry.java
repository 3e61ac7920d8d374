package app.listeners;

import java.util.ArrayList;

/** The screens (AppListener) to refresh once the installed apps have been read. */
public final class AppListenerRegistry {

    public static final ArrayList<AppListener> listeners = new ArrayList<>();

    private AppListenerRegistry() {
    }
}
