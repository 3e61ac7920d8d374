package com.google.firebase.sessions;

import androidx.appcompat.widget.v3_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.Qualified;

/** The app's short names for members of the served Firebase classes of this package. */
public final class ShortNames {
    private ShortNames() {
    }

    /** FirebaseSessionsRegistrar's component factory under its short name: a(container). */
    public static final class FirebaseSessionsRegistrar {
        private FirebaseSessionsRegistrar() {
        }

        /** The sessions instance, made by the served registrar's own factory from the container. */
        public static FirebaseSessions a(v3_2 container) {
            for (Component<?> component : new com.google.firebase.sessions.FirebaseSessionsRegistrar().getComponents()) {
                if (component.getProvidedInterfaces().contains(Qualified.unqualified(FirebaseSessions.class))) {
                    return (FirebaseSessions) component.getFactory().create(container.i);
                }
            }
            throw new IllegalStateException("FirebaseSessionsRegistrar provides no FirebaseSessions");
        }
    }
}
