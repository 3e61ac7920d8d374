package com.google.firebase.messaging;

import androidx.appcompat.widget.v3_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.Qualified;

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
            for (Component<?> component : new com.google.firebase.messaging.FirebaseMessagingRegistrar().getComponents()) {
                if (component.getProvidedInterfaces().contains(Qualified.unqualified(FirebaseMessaging.class))) {
                    return (FirebaseMessaging) component.getFactory().create(container.i);
                }
            }
            throw new IllegalStateException("FirebaseMessagingRegistrar provides no FirebaseMessaging");
        }
    }
}
