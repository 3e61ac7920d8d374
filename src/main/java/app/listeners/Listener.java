package app.listeners;

import android.view.View;

import app.data.DisposableRef;
import app.devices.ViewBounds;
import app.view.WindowInsetsInfo;

/**
 * Two hooks the dispatcher serves: padding a view by the window insets it receives, and
 * processing a map of pending entries.
 */
public interface Listener {
    WindowInsetsInfo applyWindowInsets(View view, WindowInsetsInfo insets, ViewBounds padding);

    Object processEntries(DisposableRef ref, Object entries, Object unused);
}
