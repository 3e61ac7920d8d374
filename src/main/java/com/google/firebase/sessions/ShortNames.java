package com.google.firebase.sessions;

import androidx.appcompat.widget.v3_2;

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
            return container.create(new com.google.firebase.sessions.FirebaseSessionsRegistrar(), FirebaseSessions.class);
        }
    }
}
