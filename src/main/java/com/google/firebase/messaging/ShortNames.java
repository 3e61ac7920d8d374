package com.google.firebase.messaging;

import androidx.appcompat.widget.v3_2;

/** The app's short names for members of the served Firebase classes of this package. */
public final class ShortNames {
    private ShortNames() {
    }

    /** FirebaseMessagingRegistrar's component factory under its short name: a(container). */
    public static final class FirebaseMessagingRegistrar {
        private FirebaseMessagingRegistrar() {
        }

        /** The messaging instance, made by the served registrar's own factory from the container. */
        public static FirebaseMessaging a(v3_2 container) {
            return container.create(new com.google.firebase.messaging.FirebaseMessagingRegistrar(), FirebaseMessaging.class);
        }
    }
}
