package observers;

import app.state.StateHolder;

/**
 * Keeps a state holder up to date: each changed value goes into its store and its cache, and the
 * holder's own listeners hear of it.
 */
public final class StateListener {
    public final StateHolder holder;
    private boolean notifying;

    public StateListener(StateHolder holder) {
        this.holder = holder;
    }

    public void onStateChanged(Object key, Object value) {
        holder.store.put(key, value);
        holder.cache.put(key, value);
        if (notifying) {
            return;
        }
        notifying = true;
        try {
            for (Object listener : holder.listeners.toArray()) {
                if (listener instanceof StateListener && listener != this) {
                    ((StateListener) listener).onStateChanged(key, value);
                }
            }
        } finally {
            notifying = false;
        }
    }
}
