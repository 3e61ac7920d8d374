package com.google.firebase.installations;

import androidx.appcompat.widget.v3_2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.heartbeatinfo.HeartBeatController;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The app's short names for members of the served Firebase classes of this package. Kept in the
 * same package so that it can use FirebaseInstallations' package-private constructor.
 */
public final class ShortNames {
    private ShortNames() {
    }

    /** FirebaseInstallationsRegistrar's component factory under its short name: a(container). */
    public static final class FirebaseInstallationsRegistrar {
        private FirebaseInstallationsRegistrar() {
        }

        /** The installations instance made from the container's app, heartbeat and executors. */
        public static FirebaseInstallationsApi a(v3_2 container) {
            ComponentContainer c = container.i;
            return new FirebaseInstallations(c.get(FirebaseApp.class), c.getProvider(HeartBeatController.class),
                    c.get(Qualified.qualified(Background.class, ExecutorService.class)),
                    FirebaseExecutors.newSequentialExecutor(c.get(Qualified.qualified(Blocking.class, Executor.class))));
        }
    }
}
