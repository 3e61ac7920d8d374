package app.data;

import app.requests.Request;
import app.requests.RequestQueue;
import app.ui.CallbackDispatcher;

/** Work posted to a handler; kind picks it. Kind 12: a request the dispatcher received joins its RequestQueue. */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((RequestQueue) ((CallbackDispatcher) first).target).add((Request) second);
                return;
            default:
                return;
        }
    }
}
