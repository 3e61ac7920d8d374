package app.listeners;

import java.util.List;

/** Told when a watched list changes. */
public interface ValueListener {
    void onListChanged(List list);
}
