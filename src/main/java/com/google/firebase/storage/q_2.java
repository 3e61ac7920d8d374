package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/**
 * An upload task under its short name: b takes the success listeners, c the failure listeners
 * (each through a(activity, executor, listener)). No storage is served: the upload has failed,
 * so success listeners are never called and failure listeners are called at once.
 */
public final class q_2 {
    /** One kind of listener of the task. */
    public final class Listeners {
        private final boolean failure;

        Listeners(boolean failure) {
            this.failure = failure;
        }

        public q_2 a(Activity activity, Executor executor, Object listener) {
            if (failure && listener instanceof OnFailureListener) {
                ((OnFailureListener) listener).onFailure(error);
            }
            return q_2.this;
        }
    }

    private final Exception error;
    public final Listeners b = new Listeners(false);
    public final Listeners c = new Listeners(true);

    q_2(Exception error) {
        this.error = error;
    }
}
